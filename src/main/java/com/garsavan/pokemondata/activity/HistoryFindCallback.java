/*
 * Handles one page of history query results from the cloud backend. It closes the loading dialog,
 * then either reports the error or merges the page into the activity's item list and tells the
 * adapter whether more pages remain. Page 0 replaces the list and ends pull-to-refresh.
 */
package com.garsavan.pokemondata.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.util.UiUtils;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class HistoryFindCallback extends FindCallback<AVObject> {
   final HistoryActivity activity;
   final int pageIndex;
   final int pageSize;

   HistoryFindCallback(HistoryActivity activity, int pageIndex, int pageSize) {
      super();
      this.activity = activity;
      this.pageIndex = pageIndex;
      this.pageSize = pageSize;
   }

   @Override
   public void done(@Nullable List<AVObject> list, @Nullable AVException e) {
      activity.dismissDialogDelayed();
      if (e != null) {
         activity.getMAdapter().loadMoreFail();
         UiUtils.showErrToast(activity, e);
         return;
      }
      // With no error and a null list, the adapter's load-more state is left as it was.
      if (list == null) {
         return;
      }
      if (pageIndex == 0) {
         activity.getItems().clear();
         ((QMUIPullRefreshLayout) activity.findCachedView(R.id.pull_to_refresh)).finishRefresh();
      }
      activity.getItems().addAll(list);
      // A short page ends paging: with pageSize 20, a page of 13 calls loadMoreEnd, while exactly
      // 20 keeps load-more open even if nothing follows.
      if (list.size() < pageSize) {
         activity.getMAdapter().loadMoreEnd();
      }
      else {
         activity.getMAdapter().loadMoreComplete();
      }
      activity.getMAdapter().notifyDataSetChanged();
   }
}
