package com.garsavan.pokemondata.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class DrillRecordLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    DrillRecordLoadMoreListener(DrillRecordActivity drillRecordActivity) {
        this.activity = drillRecordActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        DrillRecordActivity drillRecordActivity = activity;
        int pageIndex = activity.getPageIndex();
        // The value from before the increment is requested. For example, page 2 loads while the
        // counter moves on to 3.
        activity.setPageIndex(pageIndex + 1);
        // mask 2: page size takes its default value
        DrillRecordActivity.loadRecords(drillRecordActivity, pageIndex, 0, 2, null);
    }

    final DrillRecordActivity activity;
}
