package com.garsavan.pokemondata.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class DrillRecordLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    DrillRecordLoadMoreListener(DrillRecordActivity drillRecordActivity) {
        this.activity = drillRecordActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        int pageIndex = activity.getPageIndex() + 1;
        // The next page is requested and the counter moves on to it. For example, after page 2
        // the counter and the request are both 3.
        activity.setPageIndex(pageIndex);
        // page size takes its default value
        activity.loadRecords(pageIndex);
    }

    final DrillRecordActivity activity;
}
