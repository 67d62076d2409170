package com.garsavan.pokemondata.activity.panel;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class CustomizeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final CustomizeActivity activity;

    CustomizeLoadMoreListener(CustomizeActivity customizeActivity) {
        this.activity = customizeActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        CustomizeActivity customizeActivity = this.activity;
        // Loads the current page and advances the field first. At page 1, page 1 loads and the
        // field becomes 2.
        int currentPage = customizeActivity.getCurrentPage();
        this.activity.setCurrentPage(currentPage + 1);
        CustomizeActivity.loadData$default(customizeActivity, currentPage, 0, null, 6, null);
    }
}
