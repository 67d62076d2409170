/*
 * Shows a two-item menu dialog when a saved entry is long-pressed. It hands the chosen index and
 * the pressed position to CustomizeItemActionListener.
 */
package com.garsavan.pokemondata.activity.panel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

final class CustomizeItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    final CustomizeActivity activity;

    CustomizeItemLongClickListener(CustomizeActivity customizeActivity) {
        this.activity = customizeActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        QMUIDialog.MenuDialogBuilder dialogBuilder = new QMUIDialog.MenuDialogBuilder(this.activity);
        // Item order matters: CustomizeItemActionListener treats index 0 as edit and every other
        // index as delete.
        dialogBuilder.addItems(new String[]{"编辑", "删除"}, new CustomizeItemActionListener(this, position));
        dialogBuilder.show();
        // Returning true marks the long press as consumed.
        return true;
    }
}
