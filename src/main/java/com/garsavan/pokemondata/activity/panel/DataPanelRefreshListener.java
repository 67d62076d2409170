/*
 * Pull-to-refresh callback that resets DataPanelActivity to page 0 and reloads 20 items with the
 * current search query.
 */
package com.garsavan.pokemondata.activity.panel;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class DataPanelRefreshListener implements RefreshCallback {
    final DataPanelActivity activity;

    DataPanelRefreshListener(DataPanelActivity dataPanelActivity) {
        this.activity = dataPanelActivity;
    }

    @Override
    public void onRefresh() {
        // Resetting first means later load-more requests count up again from page 0.
        this.activity.setCurrentPage(0);
        this.activity.loadData(this.activity.getCurrentPage(), 20, this.activity.getSearchQuery());
    }
}
