package com.garsavan.pokemondata.activity;

import android.content.Intent;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.activity.gallery.WebViewActivity;

final class HistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    HistoryItemClickListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The clicked cloud object supplies the url and title extras for the web view screen.
        Object items = activity.getItems().get(position);
        intent.putExtra(WebViewActivity.INTENT_URL, ((AVObject) items).getString("url"));
        Object items2 = activity.getItems().get(position);
        intent.putExtra(WebViewActivity.INTENT_TITLE, ((AVObject) items2).getString("title"));
        activity.startActivity(intent);
    }

    final HistoryActivity activity;
}
