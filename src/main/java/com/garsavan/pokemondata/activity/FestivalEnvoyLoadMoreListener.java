package com.garsavan.pokemondata.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class FestivalEnvoyLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    FestivalEnvoyLoadMoreListener(FestivalEnvoyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        FestivalEnvoyActivity festivalEnvoyActivity = activity;
        int pageIndex = activity.getPageIndex();
        // The value from before the increment is requested. For example, page 2 loads while the
        // counter moves on to 3.
        activity.setPageIndex(pageIndex + 1);
        // mask 6: page size and keyword take their default values
        FestivalEnvoyActivity.loadQa(festivalEnvoyActivity, pageIndex, 0, null, 6, null);
    }

    final FestivalEnvoyActivity activity;
}
