/*
 * Handles the confirm button of a delete dialog on the custom Pokémon list. It deletes the stored
 * record at the position captured when the dialog was built, then reloads the list from page 0.
 */
package com.garsavan.pokemondata.activity.panel;

import android.content.DialogInterface;

import com.garsavan.pokemondata.bean.DbDivPokemon;

import org.litepal.LitePal;

final class CustomizeDeleteDialogListener implements DialogInterface.OnClickListener {
    final CustomizeActivity activity;
    /**
     * Fixed when the dialog is built and used to index getPokemons() only when the button is
     * pressed, so the list must still hold that row at that index.
     */
    final int position;

    CustomizeDeleteDialogListener(CustomizeActivity customizeActivity, int position) {
        this.activity = customizeActivity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object item = this.activity.getPokemons().get(this.position);
        if (item != null) {
            // The database delete goes by the record's id, not by its list position.
            LitePal.delete(DbDivPokemon.class, ((DbDivPokemon) item).getId());
            // Reloads page 0 under the current search.
            this.activity.loadData(0, 20, this.activity.getSearchQuery());
            return;
        }
        // A null entry ends in a NullPointerException and nothing is deleted.
        throw new NullPointerException();
    }
}
