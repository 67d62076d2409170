package com.garsavan.pokemondata.util;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * Adapts a RefreshCallback to the layout's pull listener. Only onRefresh() reaches the
 * callback.
 */
public final class PullRefreshAdapter implements QMUIPullRefreshLayout.OnPullListener {
    final RefreshCallback listener;

    PullRefreshAdapter(RefreshCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        listener.onRefresh();
    }

    /**
     * The move callbacks are left empty, so they never call the listener.
     */
    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }
}
