package com.garsavan.pokemondata.activity.team;

import android.view.View;

/**
 * Forwards a click to showCharacterDialog on the owning activity.
 */
final class ShowAttrDialogListener implements View.OnClickListener {
    final EditPokemonActivity activity;

    ShowAttrDialogListener(EditPokemonActivity editPokemonActivity) {
        this.activity = editPokemonActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showCharacterDialog();
    }
}
