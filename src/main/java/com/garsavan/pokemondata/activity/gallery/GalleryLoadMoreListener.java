/*
 * Requests another gallery page of 20 for the current query when load-more fires.
 */
package com.garsavan.pokemondata.activity.gallery;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class GalleryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

   GalleryLoadMoreListener(GalleryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMoreRequested() {
      int page = activity.getPage();
      activity.setPage(page + 1);
      // The page is read before the increment, so a stored 1 loads page 1 and leaves 2 stored.
      activity.loadData(page, 20, activity.getQuery());
   }

   final GalleryActivity activity;

}
