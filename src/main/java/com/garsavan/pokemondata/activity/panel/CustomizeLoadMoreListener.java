package com.garsavan.pokemondata.activity.panel;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class CustomizeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final CustomizeActivity activity;

    CustomizeLoadMoreListener(CustomizeActivity customizeActivity) {
        this.activity = customizeActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        // Advances the field and loads that page. At page 1, page 2 loads and the field becomes 2.
        int currentPage = this.activity.getCurrentPage();
        this.activity.setCurrentPage(currentPage + 1);
        this.activity.loadData(currentPage + 1, 20, this.activity.getSearchQuery());
    }
}
