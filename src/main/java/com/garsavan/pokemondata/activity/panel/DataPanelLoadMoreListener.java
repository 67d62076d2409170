package com.garsavan.pokemondata.activity.panel;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Advances the page counter but loads the page number read before the increment.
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
        // Example: with currentPage 2, page 2 is loaded and the counter becomes 3.
        DataPanelActivity.loadPage$default(this.activity, currentPage, 0, null, 6, null);
    }
}
