/*
 * Copies the checkbox state into the PokemonDo's intimacy flag and then calls refreshPanel, in
 * that order, so the refresh runs after the flag has changed.
 */
package com.garsavan.pokemondata.activity.panel;

import android.widget.CompoundButton;

final class PanelIntimacyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PanelDetailActivity activity;

    PanelIntimacyCheckListener(PanelDetailActivity panelDetailActivity) {
        this.activity = panelDetailActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.getPokemonDo().intimacy(isChecked);
        this.activity.refreshPanel();
    }
}
