/*
 * Sends a tap on the rank menu either to RankActivity for one rank type or to
 * RankSpeedReviseActivity. The choice follows the type of the tapped MainDo in the list passed to
 * the constructor.
 */
package com.garsavan.pokemondata.activity.rank;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.bean.MainDo;

import java.util.List;

final class RankListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    RankListItemClickListener(RankListActivity activity, List  items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int index) {
        // a positive type opens the matching rank, anything else the speed revise rank
        if (((MainDo)this.items.get(index)).getType() > 0) {
            Intent intent = new Intent(this.activity, RankActivity.class);
            // The type is passed on as the "type" extra, so a MainDo with type 3 opens
            // RankActivity with type 3; zero or negative types never reach this branch.
            intent.putExtra("type", ((MainDo)this.items.get(index)).getType());
            this.activity.startActivity(intent);
        } else {
            RankListActivity activity = this.activity;
            activity.startActivity(new Intent(activity, RankSpeedReviseActivity.class));
        }

    }

    final RankListActivity activity;

    /**
     * Read at the tapped position, so its order must match the adapter's rows.
     */
    final List items;
}
