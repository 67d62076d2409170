/*
 * Click handler that only calls EditPokemonActivity.submit with its activity and does nothing
 * else.
 */
package com.garsavan.pokemondata.activity.panel;

import android.view.View;

final class EditPokemonClickListener implements View.OnClickListener {
    final EditPokemonActivity activity;

    EditPokemonClickListener(EditPokemonActivity editPokemonActivity) {
        this.activity = editPokemonActivity;
    }

    @Override
    public final void onClick(View it) {
        EditPokemonActivity.submit(this.activity);
    }
}
