/*
 * Pull-to-refresh handler for the history list that starts paging over from the first page.
 */
package com.garsavan.pokemondata.activity;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class HistoryRefreshListener implements RefreshCallback {

    HistoryRefreshListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void onRefresh() {
        // Reset before loading, so the next load-more request asks for page 1.
        activity.setPage(0);
        // page size takes its default value
        activity.loadHistory(activity.getPage());
    }

    final HistoryActivity activity;
}
