/*
 * Pull-to-refresh handler for the hunting-ground list that starts paging over from the first page.
 */
package com.garsavan.pokemondata.activity;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class HuntingGroundRefreshListener implements RefreshCallback {

    HuntingGroundRefreshListener(HuntingGroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Reset before loading, so a following load starts counting from page 0.
        activity.setPage(0);
        // page size and keyword take their default values
        activity.loadHuntingGrounds(activity.getPage());
    }

    final HuntingGroundActivity activity;
}
