/*
 * Returns the tapped entry to the caller. The name at the tapped position goes into a result
 * intent as cname, and the activity finishes with RESULT_OK.
 */
package com.garsavan.pokemondata.activity.team;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.activity.panel.PanelDetailActivity;

final class SelectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SelectDataActivity activity;

    SelectItemClickListener(SelectDataActivity selectDataActivity) {
        this.activity = selectDataActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(this.activity, PanelDetailActivity.class);
        // The position indexes getNames directly, so that list must follow the adapter's order.
        intent.putExtra("cname", this.activity.getNames().get(i));
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
