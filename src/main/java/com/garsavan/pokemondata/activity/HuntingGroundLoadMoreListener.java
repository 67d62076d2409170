package com.garsavan.pokemondata.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HuntingGroundLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

   HuntingGroundLoadMoreListener(HuntingGroundActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMoreRequested() {
      // Loads the next page of the same search, so after page 2 it loads and leaves 3.
      int page = activity.getPage();
      activity.setPage(page + 1);
      activity.loadHuntingGrounds(page + 1, 20, activity.getKeyword());
   }

   final HuntingGroundActivity activity;

}
