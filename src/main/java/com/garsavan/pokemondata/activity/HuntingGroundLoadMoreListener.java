package com.garsavan.pokemondata.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HuntingGroundLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

   HuntingGroundLoadMoreListener(HuntingGroundActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMoreRequested() {
      // Loads the current page and stores the next, so page 2 loads 2 and leaves 3.
      int page = activity.getPage();
      activity.setPage(page + 1);
      HuntingGroundActivity.loadHuntingGrounds$default(activity, page, 0, null, 6, null);
   }

   final HuntingGroundActivity activity;

}
