/*
 * On a long press of a team entry, shows a three-item menu whose choice TeamItemMenuListener
 * handles for the pressed position.
 */
package com.garsavan.pokemondata.activity.team;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

final class TeamItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    final TeamActivity activity;

    TeamItemLongClickListener(TeamActivity teamActivity) {
        this.activity = teamActivity;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this.activity);
        // The item order fixes the indexes 0, 1 and 2 that TeamItemMenuListener switches on.
        builder.addItems(new String[]{"编辑", "删除", "隐藏/显示标题栏"}, new TeamItemMenuListener(this, i));
        builder.show();
        // Returning true marks the long press as consumed.
        return true;
    }
}
