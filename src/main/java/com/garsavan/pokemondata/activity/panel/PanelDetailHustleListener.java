/*
 * Sets the hustle flag of the detail screen's model from the switch state and then redraws the
 * panel so the shown figures follow.
 */
package com.garsavan.pokemondata.activity.panel;

import android.widget.CompoundButton;

final class PanelDetailHustleListener implements CompoundButton.OnCheckedChangeListener {
    final PanelDetailActivity activity;

    PanelDetailHustleListener(PanelDetailActivity panelDetailActivity) {
        this.activity = panelDetailActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.getPokemonDo().isHustle(isChecked);
        this.activity.refreshPanel();
    }
}
