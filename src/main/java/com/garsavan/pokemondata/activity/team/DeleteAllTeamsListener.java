/*
 * When the dialog's button is pressed, deletes every stored DbTeamDo row whose no column equals
 * the activity's current team number, then has TeamActivity reload its list.
 */
package com.garsavan.pokemondata.activity.team;

import android.content.DialogInterface;

import com.garsavan.pokemondata.bean.DbTeamDo;

import org.litepal.LitePal;

final class DeleteAllTeamsListener implements DialogInterface.OnClickListener {
    final TeamActivity activity;

    DeleteAllTeamsListener(TeamActivity teamActivity) {
        this.activity = teamActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The number is passed as a string because LitePal takes its condition arguments as
        // strings.
        LitePal.deleteAll(DbTeamDo.class, "no = ?", String.valueOf(this.activity.getCurrentNo()));
        this.activity.refreshTeam();
    }
}
