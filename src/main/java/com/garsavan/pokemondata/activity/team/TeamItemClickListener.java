/*
 * Opens PanelDetailActivity for a tapped team entry and passes the entry's objectId as the objId
 * extra.
 */
package com.garsavan.pokemondata.activity.team;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.activity.panel.PanelDetailActivity;
import com.garsavan.pokemondata.bean.DbTeamDo;

final class TeamItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TeamActivity activity;

    TeamItemClickListener(TeamActivity teamActivity) {
        this.activity = teamActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(this.activity, PanelDetailActivity.class);
        DbTeamDo dbTeamDo = (DbTeamDo) this.activity.getTeamList().get(i);
        // A null list entry does not throw here. The extra is put as null and the detail screen
        // still opens.
        intent.putExtra("objId", dbTeamDo != null ? dbTeamDo.getObjectId() : null);
        this.activity.startActivity(intent);
    }
}
