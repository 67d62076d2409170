/*
 * Loads another page of super skills when the list asks for more, keeping the current search text.
 */
package com.garsavan.pokemondata.activity.illustration;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SuperSkillLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final SuperSkillActivity activity;

    SuperSkillLoadMoreListener(SuperSkillActivity superSkillActivity) {
        this.activity = superSkillActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        int page = this.activity.getPage();
        this.activity.setPage(page + 1);
        // The page read before the increment is the one loaded, and the field is left one ahead:
        // with the field at 1, page 1 loads and the field becomes 2.
        this.activity.loadData(page, 20, this.activity.getQuery());
    }
}
