/*
 * Deletes one team record after confirmation. It looks up the entry at the stored list position in
 * TeamActivity's team list, removes that database row by its id and refreshes the list.
 */
package com.garsavan.pokemondata.activity.team;

import android.content.DialogInterface;

import com.garsavan.pokemondata.bean.DbTeamDo;

import org.litepal.LitePal;

import kotlin.jvm.internal.Intrinsics;

final class DeleteTeamConfirmListener implements DialogInterface.OnClickListener {
    final TeamActivity activity;
    final int position;

    DeleteTeamConfirmListener(TeamActivity teamActivity, int i) {
        this.activity = teamActivity;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The position is fixed when the dialog is built, so the list must not change while the
        // dialog is open.
        DbTeamDo dbTeamDo = this.activity.getTeamList().get(this.position);
        if (dbTeamDo != null) {
            Long id = dbTeamDo.getId();
            Intrinsics.checkExpressionValueIsNotNull(id, "mDatas[position]!!.id");
            LitePal.delete(DbTeamDo.class, id.longValue());
            this.activity.refreshTeam();
            return;
        }
        // A null list entry throws a NullPointerException instead of deleting anything.
        Intrinsics.throwNpe();
        throw null;
    }
}
