/*
 * Refresh handler for the Pokémon picker. It resets the page index to 0 and reloads page 0 of 20
 * entries, keeping the search text.
 */
package com.garsavan.pokemondata.activity.panel;

import com.garsavan.pokemondata.util.RefreshCallback;

public final class SelectPokemonReloadListener implements RefreshCallback {
    final SelectPokemonActivity activity;

    SelectPokemonReloadListener(SelectPokemonActivity selectPokemonActivity) {
        this.activity = selectPokemonActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.setPageIndex(0);
        this.activity.loadPokemons(this.activity.getPageIndex(), 20, this.activity.getSearchQuery());
    }
}
