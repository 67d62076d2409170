/*
 * Opens PanelDetailActivity for a tapped rank row. The row's object id is read from the activity's
 * item list at the tapped index and passed along.
 */
package com.garsavan.pokemondata.activity.rank;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.activity.panel.PanelDetailActivity;
import com.garsavan.pokemondata.bean.RankDo;

final class RankItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    RankItemClickListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adp, View view, int index) {
        Intent intent = new Intent(this.activity, PanelDetailActivity.class);
        // The adapter index is used directly on getItems, so the two lists must stay in step; a
        // null entry sends a null "objId" extra.
        RankDo rd = (RankDo)this.activity.getItems().get(index);
        String value = null;
        if (rd != null) {
            value = rd.getObjectId();
        }

        intent.putExtra("objId", value);
        this.activity.startActivity(intent);
    }

    final RankActivity activity;
}
