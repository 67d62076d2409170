package com.garsavan.pokemondata.activity.panel;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SelectPokemonLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final SelectPokemonActivity activity;

    SelectPokemonLoadMoreListener(SelectPokemonActivity selectPokemonActivity) {
        this.activity = selectPokemonActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        SelectPokemonActivity selectPokemonActivity = this.activity;
        // Loads the current index and advances the field first. At index 0, page 0 loads and the
        // field becomes 1.
        int pageIndex = selectPokemonActivity.getPageIndex();
        this.activity.setPageIndex(pageIndex + 1);
        SelectPokemonActivity.loadPokemons$default(selectPokemonActivity, pageIndex, 0, null, 6, null);
    }
}
