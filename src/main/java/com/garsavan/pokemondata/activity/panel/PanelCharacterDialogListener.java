/*
 * Handles a pick in the character dialog of the panel screen. The picked index chooses a pair of
 * stat constants, which is passed to applyCharacter on the activity. The label at that same index
 * is then written into the characterValue view and the dialog closes. The switch cases and the
 * labels array are tied to each other only by index, so both must keep one order.
 */
package com.garsavan.pokemondata.activity.panel;

import android.content.DialogInterface;
import android.widget.TextView;

import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.bean.PokemonDo;

final class PanelCharacterDialogListener implements DialogInterface.OnClickListener {
    final PanelDetailActivity activity;
    /**
     * Display names indexed by the dialog's choice. Entry i must name the pair in case i, and the
     * array needs at least 21 entries so that index 20 has a name.
     */
    final String[] labels;

    PanelCharacterDialogListener(PanelDetailActivity panelDetailActivity, String[] labels) {
        this.activity = panelDetailActivity;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Cases 0 to 19 each pass a different ordered pair (raised, lowered) of two distinct stats
        // from PA, PD, SA, SD and SPEED, covering all twenty pairs once. Case 20 passes 0 and 0.
        switch (which) {
            // A pair and its reverse are separate choices. Cases 2 and 3 pass PA and SA in
            // opposite order, so swapping arguments changes the result.
            case 0:
                this.activity.applyCharacter(PokemonDo.SPEED, PokemonDo.SA);
                break;
            case 1:
                this.activity.applyCharacter(PokemonDo.SPEED, PokemonDo.PA);
                break;
            case 2:
                this.activity.applyCharacter(PokemonDo.PA, PokemonDo.SA);
                break;
            case 3:
                this.activity.applyCharacter(PokemonDo.SA, PokemonDo.PA);
                break;
            case 4:
                this.activity.applyCharacter(PokemonDo.PD, PokemonDo.PA);
                break;
            case 5:
                this.activity.applyCharacter(PokemonDo.PD, PokemonDo.SA);
                break;
            case 6:
                this.activity.applyCharacter(PokemonDo.SD, PokemonDo.PA);
                break;
            case 7:
                this.activity.applyCharacter(PokemonDo.SD, PokemonDo.SA);
                break;
            case 8:
                this.activity.applyCharacter(PokemonDo.PA, PokemonDo.PD);
                break;
            case 9:
                this.activity.applyCharacter(PokemonDo.PA, PokemonDo.SD);
                break;
            case 10:
                this.activity.applyCharacter(PokemonDo.PA, PokemonDo.SPEED);
                break;
            case 11:
                this.activity.applyCharacter(PokemonDo.SA, PokemonDo.PD);
                break;
            case 12:
                this.activity.applyCharacter(PokemonDo.SA, PokemonDo.SD);
                break;
            case 13:
                this.activity.applyCharacter(PokemonDo.SA, PokemonDo.SPEED);
                break;
            case 14:
                this.activity.applyCharacter(PokemonDo.SPEED, PokemonDo.PD);
                break;
            case 15:
                this.activity.applyCharacter(PokemonDo.SPEED, PokemonDo.SD);
                break;
            case 16:
                this.activity.applyCharacter(PokemonDo.PD, PokemonDo.SD);
                break;
            case 17:
                this.activity.applyCharacter(PokemonDo.PD, PokemonDo.SPEED);
                break;
            case 18:
                this.activity.applyCharacter(PokemonDo.SD, PokemonDo.PD);
                break;
            case 19:
                this.activity.applyCharacter(PokemonDo.SD, PokemonDo.SPEED);
                break;
            // The one choice that is not a stat pair; its name still comes from labels[20] like
            // the others.
            case 20:
                this.activity.applyCharacter(0, 0);
                break;
        }
        // An index above 20 skips the switch but still reads labels[which], so the labels must
        // cover every index the dialog can send.
        TextView characterValue = (TextView) this.activity.findCachedView(R.id.characterValue);
        // Set after applyCharacter, so the shown name and the applied pair come from the same
        // index.
        characterValue.setText(this.labels[which]);
        dialogInterface.dismiss();
    }
}
