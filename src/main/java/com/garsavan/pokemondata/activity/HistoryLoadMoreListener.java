package com.garsavan.pokemondata.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HistoryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    HistoryLoadMoreListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        HistoryActivity historyActivity = activity;
        int page = activity.getPage();
        // The value from before the increment is requested, and the counter moves on by one.
        activity.setPage(page + 1);
        // mask 2: page size takes its default value
        HistoryActivity.loadHistory(historyActivity, page, 0, 2, null);
    }

    final HistoryActivity activity;
}
