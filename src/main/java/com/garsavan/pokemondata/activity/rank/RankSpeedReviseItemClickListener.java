/*
 * Opens PanelDetailActivity for a tapped speed-revise rank row, sending the row's object id as the
 * "objId" extra.
 */
package com.garsavan.pokemondata.activity.rank;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.activity.panel.PanelDetailActivity;
import com.garsavan.pokemondata.bean.RankDo;

final class RankSpeedReviseItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    RankSpeedReviseItemClickListener(RankSpeedReviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adp, View view, int index) {
        Intent intent = new Intent(this.activity, PanelDetailActivity.class);
        // The tapped index is read from getRankList, so that list must match the adapter's rows;
        // an index past its end throws, and a null entry sends a null id.
        RankDo rd = (RankDo)this.activity.getRankList().get(index);
        String value = null;
        if (rd != null) {
            value = rd.getObjectId();
        }

        intent.putExtra("objId", value);
        this.activity.startActivity(intent);
    }

    final RankSpeedReviseActivity activity;
}
