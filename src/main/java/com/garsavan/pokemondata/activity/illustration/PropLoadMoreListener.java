package com.garsavan.pokemondata.activity.illustration;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class PropLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

   PropLoadMoreListener(PropActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMoreRequested() {
      // Loads the current page and stores the next, so page 3 loads 3 and leaves 4.
      int page = activity.getPage();
      activity.setPage(page + 1);
      PropActivity.loadData$default(activity, page, 0, null, 6, null);
   }

   final PropActivity activity;

}
