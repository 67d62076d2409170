package com.garsavan.pokemondata.activity.team;

import android.view.View;

/**
 * Forwards a click to selectData on the owning activity with the fixed arguments 0 and 1.
 */
final class TypeButtonZeroOneListener implements View.OnClickListener {
    final EditPokemonActivity activity;

    TypeButtonZeroOneListener(EditPokemonActivity editPokemonActivity) {
        this.activity = editPokemonActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectData(0, 1);
    }
}
