/*
 * Opens the attribute menu for the secondary attribute, but only once a primary one is chosen.
 */
package com.garsavan.pokemondata.activity;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

final class ResistanceAttr2ClickListener implements View.OnClickListener {

    ResistanceAttr2ClickListener(ResistanceActivity resistanceActivity) {
        this.activity = resistanceActivity;
    }

    @Override
    public final void onClick(View view) {
        // -1 means no primary index has been set yet; then a toast asks for the primary attribute
        // first and no menu opens.
        if (activity.getPrimaryIndex() == -1) {
            activity.showToast("请先选择主属性");
        } else {
            QMUIDialog.MenuDialogBuilder listDialog = new QMUIDialog.MenuDialogBuilder(activity);
            listDialog.addItems(activity.getAttributeNames(), new ResistanceAttr2DialogListener(this));
            listDialog.show();
        }
    }

    final ResistanceActivity activity;
}
