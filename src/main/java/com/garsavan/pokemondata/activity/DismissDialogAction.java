/*
 * Dialog button handler that only closes its dialog; it holds no state, so the one shared INSTANCE
 * can serve any dialog.
 */
package com.garsavan.pokemondata.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DismissDialogAction implements QMUIDialogAction.ActionListener {

    DismissDialogAction() {
    }

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    public static final DismissDialogAction INSTANCE = new DismissDialogAction();
}
