/*
 * Copies the checkbox state into the PokemonDo's skin flag and then calls refreshPanel, in that
 * order, so the refresh runs after the flag has changed.
 */
package com.garsavan.pokemondata.activity.panel;

import android.widget.CompoundButton;

final class PanelSkinCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PanelDetailActivity activity;

    PanelSkinCheckListener(PanelDetailActivity panelDetailActivity) {
        this.activity = panelDetailActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.getPokemonDo().skin(isChecked);
        this.activity.refreshPanel();
    }
}
