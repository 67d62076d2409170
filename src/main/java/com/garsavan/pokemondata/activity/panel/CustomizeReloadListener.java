/*
 * Refresh handler for the custom list: it resets currentPage to 0 and reloads page 0 of 20
 * entries, keeping the current search text.
 */
package com.garsavan.pokemondata.activity.panel;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class CustomizeReloadListener implements RefreshCallback {
    final CustomizeActivity activity;

    CustomizeReloadListener(CustomizeActivity customizeActivity) {
        this.activity = customizeActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.setCurrentPage(0);
        this.activity.loadData(this.activity.getCurrentPage(), 20, this.activity.getSearchQuery());
    }
}
