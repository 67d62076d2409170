package com.garsavan.pokemondata.activity.team;

import android.view.View;

/**
 * Forwards a click to selectData on the owning activity with the fixed arguments 1 and 5.
 */
final class TypeButtonOneFiveListener implements View.OnClickListener {
    final EditPokemonActivity activity;

    TypeButtonOneFiveListener(EditPokemonActivity editPokemonActivity) {
        this.activity = editPokemonActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectData(1, 5);
    }
}
