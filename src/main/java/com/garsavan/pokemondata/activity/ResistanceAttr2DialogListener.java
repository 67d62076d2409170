/*
 * Applies a secondary attribute picked from the menu: a pick equal to the current primary is
 * refused, otherwise its name is shown, its index stored and refreshBoth called.
 */
package com.garsavan.pokemondata.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

final class ResistanceAttr2DialogListener implements DialogInterface.OnClickListener {

    ResistanceAttr2DialogListener(ResistanceAttr2ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // On a clash a toast warns and the dialog stays open for another pick.
        if (owner.activity.getPrimaryIndex() == index) {
            owner.activity.showToast("副属性不能和主属性一样");
            return;
        }
        TextView tvAttr2 = ((TextView) owner.activity.findCachedView(R.id.tvAttr2));
        tvAttr2.setText(owner.activity.getAttributeNames()[index]);
        // Stored before refreshBoth so the refresh sees the new choice.
        owner.activity.setSecondaryIndex(index);
        owner.activity.refreshBoth();
        dialogInterface.dismiss();
    }

    final ResistanceAttr2ClickListener owner;
}
