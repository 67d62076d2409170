/*
 * Closes the team tips dialog and stores isTeamTips2 as true in the activity's preferences, so
 * code that checks that flag can skip the tips later.
 */
package com.garsavan.pokemondata.activity.team;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class TipsDismissListener implements QMUIDialogAction.ActionListener {
    final TeamActivity activity;

    TipsDismissListener(TeamActivity teamActivity) {
        this.activity = teamActivity;
    }

    @Override
    public final void onClick(QMUIDialog dialog, int i) {
        // apply writes the flag in the background without blocking the click.
        this.activity.getPrefs().edit().putBoolean("isTeamTips2", true).apply();
        dialog.dismiss();
    }
}
