/*
 * Dialog button handler that deletes every stored drill record in the LitePal database, then
 * empties the activity's in-memory list and redraws the adapter.
 */
package com.garsavan.pokemondata.activity;

import com.garsavan.pokemondata.bean.DbDrillDo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import org.litepal.LitePal;

final class ClearDrillRecordsAction implements QMUIDialogAction.ActionListener {

    ClearDrillRecordsAction(DrillRecordActivity drillRecordActivity) {
        this.activity = drillRecordActivity;
    }

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        LitePal.deleteAll(DbDrillDo.class);
        // Deleting from the database alone would leave the old rows on screen, so the list is
        // cleared and redrawn.
        activity.getRecords().clear();
        activity.getAdapter().notifyDataSetChanged();
        dialog.dismiss();
    }


    final DrillRecordActivity activity;
}
