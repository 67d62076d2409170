/*
 * Opens PanelDetailActivity for a tapped row of DataPanelActivity. The row is identified only by
 * the objectId of its AVObject, not by its stat values.
 */
package com.garsavan.pokemondata.activity.panel;

import android.content.Intent;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

final class DataPanelItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final DataPanelActivity activity;

    DataPanelItemClickListener(DataPanelActivity dataPanelActivity) {
        this.activity = dataPanelActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this.activity, PanelDetailActivity.class);
        AVObject avObject = (AVObject) this.activity.getPokemons().get(position);
        // A null row still opens the detail screen, but with a null "objId" extra.
        intent.putExtra("objId", avObject != null ? avObject.getObjectId() : null);
        this.activity.startActivity(intent);
    }
}
