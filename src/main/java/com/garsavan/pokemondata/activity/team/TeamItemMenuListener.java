/*
 * Acts on the choice made in the long-press menu for one team entry. Index 0 opens
 * EditPokemonActivity for a result, with the entry's objectId and database id. Index 1 hands the
 * position to TeamActivity's confirmDelete. Any other index flips the toolbar between shown and
 * hidden. The dialog is dismissed after each choice.
 */
package com.garsavan.pokemondata.activity.team;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garsavan.pokemondata.bean.DbTeamDo;

import kotlin.jvm.internal.Intrinsics;

final class TeamItemMenuListener implements DialogInterface.OnClickListener {
    final TeamItemLongClickListener longClickListener;
    final int position;

    TeamItemMenuListener(TeamItemLongClickListener teamItemLongClickListener, int i) {
        this.longClickListener = teamItemLongClickListener;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            Intent intent = new Intent(this.longClickListener.activity, EditPokemonActivity.class);
            // The entry is read by position twice; a null entry throws before any screen starts.
            DbTeamDo dbTeamDo = (DbTeamDo) this.longClickListener.activity.getTeamList().get(this.position);
            if (dbTeamDo != null) {
                intent.putExtra("objId", dbTeamDo.getObjectId());
                dbTeamDo = (DbTeamDo) this.longClickListener.activity.getTeamList().get(this.position);
                if (dbTeamDo != null) {
                    Long id = dbTeamDo.getId();
                    // A null id throws here, before the id extra is put as a long.
                    Intrinsics.checkExpressionValueIsNotNull(id, "mDatas[position]!!.id");
                    intent.putExtra("id", id.longValue());
                    // The editor starts with request code 2, so its result returns to TeamActivity
                    // under that code.
                    this.longClickListener.activity.startActivityForResult(intent, 2);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else if (i == 1) {
            // Deletion goes through confirmDelete with the same position; nothing is removed here.
            this.longClickListener.activity.confirmDelete(this.position);
        } else {
            // Every index other than 0 and 1 lands here, so the third menu item is the toolbar
            // toggle.
            ViewGroup toolbar = this.longClickListener.activity.getToolbar();
            Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
            // Each choice flips the toolbar between
            // hidden and shown.
            if (toolbar.getVisibility() == View.GONE) {
                toolbar = this.longClickListener.activity.getToolbar();
                Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar = this.longClickListener.activity.getToolbar();
                Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
                toolbar.setVisibility(View.GONE);
            }
        }
        dialogInterface.dismiss();
    }
}
