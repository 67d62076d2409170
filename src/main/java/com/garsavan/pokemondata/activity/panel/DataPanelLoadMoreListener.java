package com.garsavan.pokemondata.activity.panel;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Advances the page counter and loads the next page, with the search of the last load.
 */
final class DataPanelLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final DataPanelActivity activity;

    DataPanelLoadMoreListener(DataPanelActivity dataPanelActivity) {
        this.activity = dataPanelActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        int currentPage = this.activity.getCurrentPage();
        this.activity.setCurrentPage(currentPage + 1);
        // Example: with currentPage 2, page 3 is loaded and the counter becomes 3.
        this.activity.loadData(currentPage + 1, 20, this.activity.getSearchQuery());
    }
}
