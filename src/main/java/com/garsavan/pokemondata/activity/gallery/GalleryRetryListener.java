package com.garsavan.pokemondata.activity.gallery;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class GalleryRetryListener implements RefreshCallback {

   GalleryRetryListener(GalleryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh() {
      // Resetting to 0 first makes later load-more calls continue from page 1.
      activity.setPage(0);
      GalleryActivity.loadData$default(activity, activity.getPage(), 0, null, 6, null);
   }

   final GalleryActivity activity;

}
