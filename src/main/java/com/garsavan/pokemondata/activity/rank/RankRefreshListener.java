package com.garsavan.pokemondata.activity.rank;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class RankRefreshListener implements RefreshCallback {
    RankRefreshListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resets the stored index first, so this load is page 0 and the next load-more loads page
        // 1.
        activity.setPageIndex(0);
        activity.loadRanks(activity.getPageIndex(), 20, activity.getSearchQuery());
    }

    final RankActivity activity;
}
