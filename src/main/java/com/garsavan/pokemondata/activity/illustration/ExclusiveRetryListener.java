/*
 * Restarts the exclusive list on retry: the page is set to 0 before the load reads it, with an
 * empty query.
 */
package com.garsavan.pokemondata.activity.illustration;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class ExclusiveRetryListener implements RefreshCallback {

   ExclusiveRetryListener(ExclusiveActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh() {
      activity.setPage(0);
      activity.loadData(activity.getPage(), 20, "");
   }

   final ExclusiveActivity activity;

}
