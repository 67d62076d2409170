package com.garsavan.pokemondata.activity.rank;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class RankSpeedReviseLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    RankSpeedReviseLoadMoreListener(RankSpeedReviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        // Loads the page held before the increment; a current page of 2 loads page 2 and leaves 3
        // stored.
        int page = this.activity.getCurrentPage();
        this.activity.setCurrentPage(page + 1);
        // mask 6 keeps the second and third arguments at their defaults
        RankSpeedReviseActivity.loadRanks$default(this.activity, page, 0, null, 6, null);
    }

    final RankSpeedReviseActivity activity;
}
