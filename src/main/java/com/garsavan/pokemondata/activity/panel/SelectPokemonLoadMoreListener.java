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
        // Advances the field and loads that page. At index 0, page 1 loads and the field becomes 1.
        int pageIndex = selectPokemonActivity.getPageIndex();
        this.activity.setPageIndex(pageIndex + 1);
        selectPokemonActivity.loadPokemons(pageIndex + 1, 20, selectPokemonActivity.getSearchQuery());
    }
}
