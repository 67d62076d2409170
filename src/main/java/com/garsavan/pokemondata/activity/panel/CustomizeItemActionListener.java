/*
 * Handles the choice picked in the long-press menu for one saved entry of CustomizeActivity. Index
 * 0 opens EditPokemonActivity for that entry, and any other index asks the activity to confirm
 * deletion. The list position is fixed when the menu is built.
 */
package com.garsavan.pokemondata.activity.panel;

import android.content.DialogInterface;
import android.content.Intent;

import com.garsavan.pokemondata.bean.DbDivPokemon;

final class CustomizeItemActionListener implements DialogInterface.OnClickListener {
    final CustomizeItemLongClickListener parent;
    final int position;

    CustomizeItemActionListener(CustomizeItemLongClickListener parentListener, int position) {
        this.parent = parentListener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(this.parent.activity, EditPokemonActivity.class);
            Object obj = this.parent.activity.getPokemons().get(this.position);
            // A null entry at the stored position throws NullPointerException before any screen
            // starts.
            if (obj == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            intent.putExtra("id", ((DbDivPokemon) obj).getId());
            // The edit screen's result comes back to the activity's onActivityResult under request
            // code 2.
            this.parent.activity.startActivityForResult(intent, 2);
        } else {
            CustomizeActivity.confirmDelete(this.parent.activity, this.position);
        }
        // The dialog closes on both branches.
        dialog.dismiss();
    }
}
