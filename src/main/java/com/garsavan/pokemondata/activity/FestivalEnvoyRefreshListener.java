/*
 * Pull-to-refresh handler for the question list that starts paging over from the first page.
 */
package com.garsavan.pokemondata.activity;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class FestivalEnvoyRefreshListener implements RefreshCallback {

    FestivalEnvoyRefreshListener(FestivalEnvoyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Reset before loading, so the next load-more request asks for page 1.
        activity.setPageIndex(0);
        // page size and keyword take their default values
        activity.loadQa(activity.getPageIndex());
    }

    final FestivalEnvoyActivity activity;
}
