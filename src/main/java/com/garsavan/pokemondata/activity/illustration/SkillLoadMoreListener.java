/*
 * Loads another page of 20 skills for the current query when load-more fires.
 */
package com.garsavan.pokemondata.activity.illustration;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SkillLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

   SkillLoadMoreListener(SkillActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMoreRequested() {
      int page = activity.getPage();
      activity.setPage(page + 1);
      // The page is read before the increment, so a stored 1 loads page 1 and leaves 2.
      activity.loadData(page, 20, activity.getQuery());
   }

   final SkillActivity activity;

}
