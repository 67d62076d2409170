package com.garsavan.pokemondata.activity.rank;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class RankLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    RankLoadMoreListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        // Loads the index held before the increment; an index of 2 loads page 2 and leaves 3
        // stored.
        int page = activity.getPageIndex();
        activity.setPageIndex(page + 1);
        // mask 6 keeps the second and third arguments at their defaults
        RankActivity.loadRanks$default(activity, page, 0, null, 6, null);
    }

    final RankActivity activity;
}
