package com.garsavan.pokemondata.activity.rank;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class RankSpeedReviseLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    RankSpeedReviseLoadMoreListener(RankSpeedReviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        // Loads the page after the stored one; a current page of 2 loads page 3 and leaves 3 stored.
        int page = this.activity.getCurrentPage();
        this.activity.setCurrentPage(page + 1);
        // The next page keeps the search of the last load.
        this.activity.loadRanks(page + 1, 50, this.activity.getSearchQuery());
    }

    final RankSpeedReviseActivity activity;
}
