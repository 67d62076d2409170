package com.garsavan.pokemondata.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class FestivalEnvoyLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    FestivalEnvoyLoadMoreListener(FestivalEnvoyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        int pageIndex = activity.getPageIndex() + 1;
        // The next page of the same search is requested. For example, after page 2 the counter
        // and the request are both 3.
        activity.setPageIndex(pageIndex);
        // page size takes its default value
        activity.loadQa(pageIndex, 20, activity.getKeyword());
    }

    final FestivalEnvoyActivity activity;
}
