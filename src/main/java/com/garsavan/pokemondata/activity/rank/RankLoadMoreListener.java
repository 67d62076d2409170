package com.garsavan.pokemondata.activity.rank;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class RankLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    RankLoadMoreListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        // Loads the page after the stored index; an index of 2 loads page 3 and leaves 3 stored.
        int page = activity.getPageIndex();
        activity.setPageIndex(page + 1);
        // The next page keeps the search of the last load.
        activity.loadRanks(page + 1, 20, activity.getSearchQuery());
    }

    final RankActivity activity;
}
