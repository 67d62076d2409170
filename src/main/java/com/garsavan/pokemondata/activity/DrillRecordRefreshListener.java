/*
 * Pull-to-refresh handler for the drill record list that starts paging over from the first page.
 */
package com.garsavan.pokemondata.activity;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class DrillRecordRefreshListener implements RefreshCallback {

    DrillRecordRefreshListener(DrillRecordActivity drillRecordActivity) {
        this.activity = drillRecordActivity;
    }

    @Override
    public void onRefresh() {
        // Reset before loading, so the next load-more request asks for page 1.
        activity.setPageIndex(0);
        // page size takes its default value
        activity.loadRecords(activity.getPageIndex());
    }

    final DrillRecordActivity activity;
}
