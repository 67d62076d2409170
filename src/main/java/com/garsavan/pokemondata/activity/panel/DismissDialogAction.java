/*
 * Dialog action that only dismisses its dialog. It holds no state, so one shared INSTANCE serves
 * every use.
 */
package com.garsavan.pokemondata.activity.panel;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DismissDialogAction implements QMUIDialogAction.ActionListener {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
