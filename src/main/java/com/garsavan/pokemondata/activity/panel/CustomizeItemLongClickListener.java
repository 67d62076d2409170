package com.garsavan.pokemondata.activity.panel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Shows the edit/delete menu for the pressed row. The row position is handed to the action
 * listener.
 */
final class CustomizeItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    final CustomizeActivity activity;

    CustomizeItemLongClickListener(CustomizeActivity customizeActivity) {
        this.activity = customizeActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
    public final boolean onItemLongClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        com.qmuiteam.qmui.widget.dialog.b_2.a_2 dialogBuilder = new com.qmuiteam.qmui.widget.dialog.b_2.a_2(this.activity);
        dialogBuilder.a(new String[]{"编辑", "删除"}, new CustomizeItemActionListener(this, position));
        dialogBuilder.d();
        // Returning true consumes the long press, so the normal item click does not fire as well.
        return true;
    }
}
