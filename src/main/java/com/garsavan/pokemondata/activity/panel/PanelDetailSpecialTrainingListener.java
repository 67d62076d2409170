/*
 * Sets the special-training flag of the detail screen's model from the switch state and then
 * redraws the panel so the figures reflect it.
 */
package com.garsavan.pokemondata.activity.panel;

import android.widget.CompoundButton;

final class PanelDetailSpecialTrainingListener implements CompoundButton.OnCheckedChangeListener {
    final PanelDetailActivity activity;

    PanelDetailSpecialTrainingListener(PanelDetailActivity panelDetailActivity) {
        this.activity = panelDetailActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.getPokemonDo().isSpecialTraining(isChecked);
        this.activity.refreshPanel();
    }
}
