/*
 * Opens the screen attached to the tapped main menu entry.
 */
package com.garsavan.pokemondata.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.bean.MainDo;

import java.util.List;

final class MainItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    MainItemClickListener(MainActivity mainActivity, List mainDataList) {
        this.activity = mainActivity;
        this.items = mainDataList;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each item must be a MainDo whose getClazz gives the Activity class to start, and the
        // list must line up with the adapter's positions.
        Intent item = new Intent(activity, ((MainDo) items.get(position)).getClazz());
        activity.startActivity(item);
    }

    final MainActivity activity;
    final List items;
}
