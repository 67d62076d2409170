package com.garsavan.pokemondata.activity.team;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final SelectDataActivity activity;

    LoadMoreListener(SelectDataActivity selectDataActivity) {
        this.activity = selectDataActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        SelectDataActivity selectDataActivity = this.activity;
        int pageIndex = selectDataActivity.getPageIndex();
        // The index read before the increment is the one loaded. A stored 2 loads page 2 and
        // leaves 3 behind.
        selectDataActivity.setPageIndex(pageIndex + 1);
        // page size and search take their defaults; the search is the one of the last load
        selectDataActivity.loadData(pageIndex);
    }
}
