/*
 * Opens the tapped history entry in WebViewActivity.
 */
package com.garsavan.pokemondata.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.activity.gallery.WebViewActivity;

final class HistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    HistoryItemClickListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The item at this position is read by the keys url and title with getString; the values
        // become the web view's URL and title extras, and the list must line up with the adapter's
        // positions.
        intent.putExtra(WebViewActivity.INTENT_URL, activity.getItems().get(position).getString("url"));
        intent.putExtra(WebViewActivity.INTENT_TITLE, activity.getItems().get(position).getString("title"));
        activity.startActivity(intent);
    }

    final HistoryActivity activity;
}
