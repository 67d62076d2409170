package com.garsavan.pokemondata.util;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * Adapts a RefreshCallback to the layout's pull listener. Only the no-argument a() reaches the
 * callback.
 */
public final class PullRefreshAdapter implements QMUIPullRefreshLayout.c_2 {
    final RefreshCallback listener;

    PullRefreshAdapter(RefreshCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        listener.onRefresh();
    }

    /**
     * The int overloads are left empty, so they never call the listener.
     */
    @Override
    public void a(int i) {

    }

    @Override
    public void b(int i) {

    }
}
