package com.garsavan.pokemondata.util;

/**
 * 刷新回调接口
 * com.garsavan.pokemondata.util
 */

public interface RefreshCallback {
    /**
     * Called by PullRefreshAdapter from its onRefresh() override.
     */
    void onRefresh();
}
