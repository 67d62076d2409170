/*
 * Opens the edit screen for the tapped drill record, passing its id under the drillId extra and
 * waiting for a result under request code 2.
 */
package com.garsavan.pokemondata.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.bean.DbDrillDo;

final class DrillRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    DrillRecordItemClickListener(DrillRecordActivity drillRecordActivity) {
        this.activity = drillRecordActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, EditDrillActivity.class);
        DbDrillDo dbDrillDo = activity.getRecords().get(position);
        // A null record stores a null Long, so a reader using getLongExtra with a default such as
        // -1, as the delete action does, gets that default.
        intent.putExtra("drillId", dbDrillDo != null ? Long.valueOf(dbDrillDo.getId()) : null);
        activity.startActivityForResult(intent, 2);
    }

    final DrillRecordActivity activity;
}
