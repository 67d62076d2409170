package com.garsavan.pokemondata.activity.team;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final SelectDataActivity activity;

    LoadMoreListener(SelectDataActivity selectDataActivity) {
        this.activity = selectDataActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        int pageIndex = this.activity.getPageIndex() + 1;
        // The page after the stored index is loaded and stored. A stored 2 loads page 3 and
        // leaves 3 behind.
        this.activity.setPageIndex(pageIndex);
        // page size and search take their defaults; the search is the one of the last load
        this.activity.loadData(pageIndex);
    }
}
