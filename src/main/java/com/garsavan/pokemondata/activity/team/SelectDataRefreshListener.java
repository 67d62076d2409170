package com.garsavan.pokemondata.activity.team;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class SelectDataRefreshListener implements RefreshCallback {
    final SelectDataActivity activity;

    SelectDataRefreshListener(SelectDataActivity selectDataActivity) {
        this.activity = selectDataActivity;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging at 0, and the reset has to happen before getPageIndex is read
        // below.
        this.activity.setPageIndex(0);
        // page size and search take their defaults; the search is the one of the last load
        this.activity.loadData(this.activity.getPageIndex());
    }
}
