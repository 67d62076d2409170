/*
 * Dialog action for DataPanelActivity that opens GuildSettingActivity and then closes the dialog
 * it belongs to.
 */
package com.garsavan.pokemondata.activity.panel;

import android.content.Intent;

import com.garsavan.pokemondata.activity.GuildSettingActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DataPanelGuildSettingDialogListener implements QMUIDialogAction.ActionListener {
    final DataPanelActivity activity;

    DataPanelGuildSettingDialogListener(DataPanelActivity dataPanelActivity) {
        this.activity = dataPanelActivity;
    }

    @Override
    public final void onClick(QMUIDialog dialog, int i) {
        this.activity.startActivity(new Intent(this.activity, GuildSettingActivity.class));
        // Dismissing here means the dialog is not left showing when the user returns.
        dialog.dismiss();
    }
}
