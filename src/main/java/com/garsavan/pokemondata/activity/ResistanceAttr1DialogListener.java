/*
 * Applies a primary attribute picked from the menu: a pick equal to the current secondary is
 * refused, otherwise its name is shown, its index stored and refreshBoth called.
 */
package com.garsavan.pokemondata.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

final class ResistanceAttr1DialogListener implements DialogInterface.OnClickListener {

    ResistanceAttr1DialogListener(ResistanceAttr1ClickListener resistanceAttr1ClickListener) {
        this.owner = resistanceAttr1ClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // On a clash a toast warns and the dialog stays open for another pick.
        if (owner.activity.getSecondaryIndex() == index) {
            owner.activity.showToast("主属性不能和副属性一样");
            return;
        }
        TextView tvAttr1 = ((TextView) owner.activity.findCachedView(R.id.tvAttr1));
        tvAttr1.setText(owner.activity.getAttributeNames()[index]);
        // Stored before refreshBoth so the refresh sees the new choice.
        owner.activity.setPrimaryIndex(index);
        owner.activity.refreshBoth();
        dialogInterface.dismiss();
    }

    final ResistanceAttr1ClickListener owner;
}
