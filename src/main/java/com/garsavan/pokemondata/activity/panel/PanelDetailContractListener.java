/*
 * Toggles the contract setting on the detail screen. Checked passes 800 to contract, unchecked
 * passes 0, and the panel is then redrawn.
 */
package com.garsavan.pokemondata.activity.panel;

import android.widget.CompoundButton;

final class PanelDetailContractListener implements CompoundButton.OnCheckedChangeListener {
    final PanelDetailActivity activity;

    PanelDetailContractListener(PanelDetailActivity panelDetailActivity) {
        this.activity = panelDetailActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.getPokemonDo().contract(isChecked ? 800 : 0);
        // Redrawing after each change keeps the shown figures in step with the model.
        this.activity.refreshPanel();
    }
}
