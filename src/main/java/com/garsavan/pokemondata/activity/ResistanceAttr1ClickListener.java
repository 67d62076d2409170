package com.garsavan.pokemondata.activity;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

final class ResistanceAttr1ClickListener implements View.OnClickListener {

    ResistanceAttr1ClickListener(ResistanceActivity resistanceActivity) {
        this.activity = resistanceActivity;
    }

    @Override
    public final void onClick(View view) {
        // Lists every type name. The picked index is checked and applied by
        // ResistanceAttr1DialogListener.
        QMUIDialog.a_2 listDialog = new QMUIDialog.a_2(activity);
        listDialog.a(ResistanceActivity.getAttributeNames(activity), new ResistanceAttr1DialogListener(this));
        listDialog.d();
    }

    final ResistanceActivity activity;
}
