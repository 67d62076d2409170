package com.garsavan.pokemondata.activity.rank;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class RankSpeedReviseRefreshListener implements RefreshCallback {
    RankSpeedReviseRefreshListener(RankSpeedReviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The stored page is reset first, so this load and the next load-more both start at page
        // 0.
        this.activity.setCurrentPage(0);
        RankSpeedReviseActivity.loadRanks$default(this.activity, this.activity.getCurrentPage(), 0, null, 6, null);
    }

    final RankSpeedReviseActivity activity;
}
