/*
 * Handles the result of one cloud query page for the hunting-ground list. Each callback carries
 * the page number and page size it asked for, which decide whether the list is replaced or
 * extended and whether the adapter offers another page.
 */
package com.garsavan.pokemondata.activity;

import com.avos.avoscloud.AVCloudQueryResult;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.CloudQueryCallback;
import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.util.UiUtils;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import org.jetbrains.annotations.Nullable;

public final class HuntingGroundQueryCallback extends CloudQueryCallback<AVCloudQueryResult> {

    HuntingGroundQueryCallback(HuntingGroundActivity activity, int pageIndex, int pageSize) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void done(@Nullable AVCloudQueryResult avCloudQueryResult, @Nullable AVException e) {
        // The loading dialog is closed on every outcome, error or not.
        activity.dismissDialogDelayed();
        if (e != null) {
            UiUtils.showErrToast(activity, e);
        } else if (avCloudQueryResult == null) {
            // A null result with no error leaves the list and adapter untouched.
            return;
        } else {
            // Page 0 is a fresh load, so old items are dropped and the pull-to-refresh spinner is
            // stopped.
            if (pageIndex == 0) {
                activity.getItems().clear();
                ((QMUIPullRefreshLayout) activity.findCachedView(R.id.pull_to_refresh)).finishRefresh();
            }
            activity.getItems().addAll(avCloudQueryResult.getResults());
            // A short page marks the end: with pageSize 20, 13 results call loadMoreEnd, while 20
            // results call loadMoreComplete so another page can be requested.
            if (avCloudQueryResult.getResults().size() < pageSize) {
                activity.getMAdapter().loadMoreEnd();
            } else {
                activity.getMAdapter().loadMoreComplete();
            }
            activity.getMAdapter().notifyDataSetChanged();
        }
    }

    final HuntingGroundActivity activity;
    final int pageIndex;
    final int pageSize;
}
