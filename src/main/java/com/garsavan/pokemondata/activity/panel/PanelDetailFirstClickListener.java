package com.garsavan.pokemondata.activity.panel;

import android.view.View;

/**
 * Opens the item dialog. The second click target does the same.
 */
final class PanelDetailFirstClickListener implements View.OnClickListener {
    final PanelDetailActivity activity;

    PanelDetailFirstClickListener(PanelDetailActivity panelDetailActivity) {
        this.activity = panelDetailActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.showPropDialog();
    }
}
