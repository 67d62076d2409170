package com.garsavan.pokemondata.activity;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class HistoryRefreshListener implements RefreshCallback {

    HistoryRefreshListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void onRefresh() {
        // Refresh resets the page counter to 0 and reloads from the first page.
        activity.setPage(0);
        // mask 2: page size takes its default value
        HistoryActivity.loadHistory(activity, activity.getPage(), 0, 2, null);
    }

    final HistoryActivity activity;
}
