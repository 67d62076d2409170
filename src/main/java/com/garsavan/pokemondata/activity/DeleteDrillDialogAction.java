package com.garsavan.pokemondata.activity;

import android.app.Activity;

import com.garsavan.pokemondata.bean.DbDrillDo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import org.litepal.LitePal;

final class DeleteDrillDialogAction implements QMUIDialogAction.ActionListener {

    DeleteDrillDialogAction(EditDrillActivity editDrillActivity) {
        this.activity = editDrillActivity;
    }

    @Override
    public final void onClick(QMUIDialog dialog, int position) {
        // Deletes by the id from the launching intent, or -1 if it is absent, then finishes with
        // RESULT_OK.
        LitePal.delete(DbDrillDo.class, activity.getIntent().getLongExtra("drillId", -1));
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    final EditDrillActivity activity;
}
