package com.garsavan.pokemondata.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Stateless action that only dismisses the dialog, so one shared instance serves every use.
 */
final class DismissDialogAction3 implements QMUIDialogAction.ActionListener {

    DismissDialogAction3() {
    }

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    public static final DismissDialogAction3 INSTANCE = new DismissDialogAction3();
}
