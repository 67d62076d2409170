/*
 * Loads another characteristic page of 20 for the current query when the adapter asks for more.
 */
package com.garsavan.pokemondata.activity.illustration;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class CharacteristicLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

   CharacteristicLoadMoreListener(CharacteristicActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMoreRequested() {
      int page = activity.getPage();
      activity.setPage(page + 1);
      // The page before the increment is requested, so a stored 2 loads page 2 and leaves 3.
      activity.loadData(page, 20, activity.getQuery());
   }

   final CharacteristicActivity activity;

}
