/*
 * Handles a pick in the nature dialog of EditPokemonActivity: the chosen entry of the activity's
 * nature names is written into the characterValue text view, and then the dialog closes.
 * SaveTeamListener later reads that text view into the team record.
 */
package com.garsavan.pokemondata.activity.team;

import android.content.DialogInterface;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

import kotlin.jvm.internal.Intrinsics;

final class CharacterPickListener implements DialogInterface.OnClickListener {
    final EditPokemonActivity activity;

    CharacterPickListener(EditPokemonActivity editPokemonActivity) {
        this.activity = editPokemonActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TextView textView = (TextView) this.activity.findViewCached(R.id.characterValue);
        // Throws at once if the cached lookup found no view.
        Intrinsics.checkExpressionValueIsNotNull(textView, "characterValue");
        // The dialog's item index picks from getNatureNames, so the dialog items must follow that
        // array's order.
        textView.setText(this.activity.getNatureNames()[i]);
        dialogInterface.dismiss();
    }
}
