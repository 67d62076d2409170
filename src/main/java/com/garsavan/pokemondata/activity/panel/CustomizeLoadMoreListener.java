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
        // Advances the field and loads that page. At page 1, page 2 loads and the field becomes 2.
        int currentPage = customizeActivity.getCurrentPage();
        this.activity.setCurrentPage(currentPage + 1);
        customizeActivity.loadData(currentPage + 1, 20, customizeActivity.getSearchQuery());
    }
}
