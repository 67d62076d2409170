/*
 * A dialog button action that only dismisses the dialog whose button was pressed. It holds no
 * state, so the single shared INSTANCE can be reused.
 */
package com.garsavan.pokemondata.activity.illustration;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DismissDialogAction implements QMUIDialogAction.ActionListener {
   public static final DismissDialogAction INSTANCE;

   static {
      DismissDialogAction instance = new DismissDialogAction();
      INSTANCE = instance;
   }

   DismissDialogAction() {
   }

   @Override
   public final void onClick(QMUIDialog dialog, int index) {
      dialog.dismiss();
   }
}
