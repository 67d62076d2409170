package com.garsavan.pokemondata.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HistoryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    HistoryLoadMoreListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        int page = activity.getPage() + 1;
        // The next page is requested, and the counter moves on to it.
        activity.setPage(page);
        // page size takes its default value
        activity.loadHistory(page);
    }

    final HistoryActivity activity;
}
