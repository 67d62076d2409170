/*
 * Click handler that opens the panel screen's nature dialog by calling showNatureDialog on the
 * activity.
 */
package com.garsavan.pokemondata.activity.panel;

import android.view.View;

final class PanelDetailClickListener implements View.OnClickListener {
    final PanelDetailActivity activity;

    PanelDetailClickListener(PanelDetailActivity panelDetailActivity) {
        this.activity = panelDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showNatureDialog();
    }
}
