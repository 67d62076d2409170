package com.garsavan.pokemondata.activity.panel;

import android.content.DialogInterface;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

/**
 * Applies the character picked in the dialog and shows its label. The labels must be in the same
 * order as the switch cases.
 */
final class PanelCharacterDialogListener implements DialogInterface.OnClickListener {
    final PanelDetailActivity activity;
    final String[] labels;

    PanelCharacterDialogListener(PanelDetailActivity panelDetailActivity, String[] labels) {
        this.activity = panelDetailActivity;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cases 0 to 19 each pass a different ordered pair of two distinct values from 16, 256,
        // 4096, 65536 and 1048576, covering all twenty pairs once. Case 20 passes 0 and 0. Each
        // value is a single bit; for example, 4096 is 1 << 12.
        switch (i) {
            case 0:
                this.activity.applyCharacter(1048576, 4096);
                break;
            case 1:
                this.activity.applyCharacter(1048576, 16);
                break;
            case 2:
                this.activity.applyCharacter(16, 4096);
                break;
            case 3:
                this.activity.applyCharacter(4096, 16);
                break;
            case 4:
                this.activity.applyCharacter(256, 16);
                break;
            case 5:
                this.activity.applyCharacter(256, 4096);
                break;
            case 6:
                this.activity.applyCharacter(65536, 16);
                break;
            case 7:
                this.activity.applyCharacter(65536, 4096);
                break;
            case 8:
                this.activity.applyCharacter(16, 256);
                break;
            case 9:
                this.activity.applyCharacter(16, 65536);
                break;
            case 10:
                this.activity.applyCharacter(16, 1048576);
                break;
            case 11:
                this.activity.applyCharacter(4096, 256);
                break;
            case 12:
                this.activity.applyCharacter(4096, 65536);
                break;
            case 13:
                this.activity.applyCharacter(4096, 1048576);
                break;
            case 14:
                this.activity.applyCharacter(1048576, 256);
                break;
            case 15:
                this.activity.applyCharacter(1048576, 65536);
                break;
            case 16:
                this.activity.applyCharacter(256, 65536);
                break;
            case 17:
                this.activity.applyCharacter(256, 1048576);
                break;
            case 18:
                this.activity.applyCharacter(65536, 256);
                break;
            case 19:
                this.activity.applyCharacter(65536, 1048576);
                break;
            case 20:
                this.activity.applyCharacter(0, 0);
                break;
        }
        // An index above 20 skips the switch but still reads labels[i], so the labels must cover
        // every index the dialog can send.
        TextView characterValue = (TextView) this.activity.findCachedView(R.id.characterValue);
        characterValue.setText(this.labels[i]);
        dialogInterface.dismiss();
    }
}
