package com.garsavan.pokemondata.activity.panel;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SelectPokemonLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final SelectPokemonActivity activity;

    SelectPokemonLoadMoreListener(SelectPokemonActivity selectPokemonActivity) {
        this.activity = selectPokemonActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        // Advances the field and loads that page. At index 0, page 1 loads and the field becomes 1.
        int pageIndex = this.activity.getPageIndex();
        this.activity.setPageIndex(pageIndex + 1);
        this.activity.loadPokemons(pageIndex + 1, 20, this.activity.getSearchQuery());
    }
}
