/*
 * Starts SelectPokemonActivity for the second comparison slot. Request code 2 lets
 * onActivityResult tell this pick apart from the first slot's, which uses code 1.
 */
package com.garsavan.pokemondata.activity.panel;

import android.content.Intent;
import android.view.View;

final class PanelComparisonSecondClickListener implements View.OnClickListener {
    final PanelComparisonActivity activity;

    PanelComparisonSecondClickListener(PanelComparisonActivity panelComparisonActivity) {
        this.activity = panelComparisonActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.startActivityForResult(new Intent(this.activity, SelectPokemonActivity.class), 2);
    }
}
