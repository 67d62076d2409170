package com.garsavan.pokemondata.activity.rank;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class RankRefreshListener implements RefreshCallback {
    RankRefreshListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resets the stored index first, so this load and the next load-more both start from page
        // 0.
        activity.setPageIndex(0);
        activity.loadRanks(activity.getPageIndex(), 20, activity.getSearchQuery());
    }

    final RankActivity activity;
}
