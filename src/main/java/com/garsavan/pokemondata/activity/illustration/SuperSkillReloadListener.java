/*
 * Refresh handler for the super skill list that resets the page field to 0 and reloads.
 */
package com.garsavan.pokemondata.activity.illustration;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class SuperSkillReloadListener implements RefreshCallback {
    final SuperSkillActivity activity;

    SuperSkillReloadListener(SuperSkillActivity superSkillActivity) {
        this.activity = superSkillActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.setPage(0);
        // An empty query is passed, so a refresh drops any search text.
        this.activity.loadData(this.activity.getPage(), 20, "");
    }
}
