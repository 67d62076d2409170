package com.garsavan.pokemondata.activity.team;

import android.view.View;

/**
 * Forwards a click to selectData on the owning activity with the fixed arguments 2 and 6.
 */
final class TypeButtonTwoSixListener implements View.OnClickListener {
    final EditPokemonActivity activity;

    TypeButtonTwoSixListener(EditPokemonActivity editPokemonActivity) {
        this.activity = editPokemonActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectData(2, 6);
    }
}
