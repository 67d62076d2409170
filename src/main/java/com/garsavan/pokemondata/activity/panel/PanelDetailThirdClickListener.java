/*
 * Holds only the PanelDetailActivity reference and forwards each click to showEffortDialog,
 * leaving all dialog work to the activity.
 */
package com.garsavan.pokemondata.activity.panel;

import android.view.View;

/**
 * Opens the effort dialog.
 */
final class PanelDetailThirdClickListener implements View.OnClickListener {
    final PanelDetailActivity activity;

    PanelDetailThirdClickListener(PanelDetailActivity panelDetailActivity) {
        this.activity = panelDetailActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.showEffortDialog();
    }
}
