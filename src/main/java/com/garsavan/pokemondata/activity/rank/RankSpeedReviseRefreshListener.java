package com.garsavan.pokemondata.activity.rank;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class RankSpeedReviseRefreshListener implements RefreshCallback {
    RankSpeedReviseRefreshListener(RankSpeedReviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The stored page is reset first, so this load is page 0 and the next load-more loads page
        // 1.
        this.activity.setCurrentPage(0);
        this.activity.loadRanks(this.activity.getCurrentPage(), 50, this.activity.getSearchQuery());
    }

    final RankSpeedReviseActivity activity;
}
