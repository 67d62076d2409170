package com.garsavan.pokemondata.activity.team;

import android.view.View;

/**
 * Forwards a click to selectData on the owning activity with the fixed arguments 3 and 7.
 */
final class TypeButtonThreeSevenListener implements View.OnClickListener {
    final EditPokemonActivity activity;

    TypeButtonThreeSevenListener(EditPokemonActivity editPokemonActivity) {
        this.activity = editPokemonActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectData(3, 7);
    }
}
