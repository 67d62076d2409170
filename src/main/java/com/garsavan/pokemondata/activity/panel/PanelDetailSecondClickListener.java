package com.garsavan.pokemondata.activity.panel;

import android.view.View;

/**
 * Same action as the first target: it opens the item dialog.
 */
final class PanelDetailSecondClickListener implements View.OnClickListener {
    final PanelDetailActivity activity;

    PanelDetailSecondClickListener(PanelDetailActivity panelDetailActivity) {
        this.activity = panelDetailActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.showPropDialog();
    }
}
