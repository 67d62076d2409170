/*
 * Loads another page of 20 exclusive entries for the current query when load-more fires.
 */
package com.garsavan.pokemondata.activity.illustration;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ExclusiveLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

   ExclusiveLoadMoreListener(ExclusiveActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMoreRequested() {
      int page = activity.getPage();
      activity.setPage(page + 1);
      // The page is read before the increment, so a stored 0 loads page 0 and leaves 1.
      activity.loadData(page, 20, activity.getQuery());
   }

   final ExclusiveActivity activity;

}
