package com.garsavan.pokemondata.activity.illustration;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SuperSkillLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final SuperSkillActivity activity;

    SuperSkillLoadMoreListener(SuperSkillActivity superSkillActivity) {
        this.activity = superSkillActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        SuperSkillActivity superSkillActivity = this.activity;
        // Loads the current page and advances the field first. With page 2, page 2 loads and the
        // field becomes 3.
        int page = superSkillActivity.getPage();
        this.activity.setPage(page + 1);
        superSkillActivity.loadData(page, 20, superSkillActivity.getQuery());
    }
}
