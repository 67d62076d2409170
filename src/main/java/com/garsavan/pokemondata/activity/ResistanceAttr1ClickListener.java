/*
 * Opens a menu of attribute names for choosing the primary attribute. The pick goes to
 * ResistanceAttr1DialogListener, which reaches the activity through this listener.
 */
package com.garsavan.pokemondata.activity;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

final class ResistanceAttr1ClickListener implements View.OnClickListener {

    ResistanceAttr1ClickListener(ResistanceActivity resistanceActivity) {
        this.activity = resistanceActivity;
    }

    @Override
    public final void onClick(View view) {
        QMUIDialog.MenuDialogBuilder listDialog = new QMUIDialog.MenuDialogBuilder(activity);
        listDialog.addItems(activity.getAttributeNames(), new ResistanceAttr1DialogListener(this));
        listDialog.show();
    }

    final ResistanceActivity activity;
}
