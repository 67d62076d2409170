/*
 * Starts SelectPokemonActivity for the first comparison slot. Request code 1 lets onActivityResult
 * tell this pick apart from the second slot's, which uses code 2.
 */
package com.garsavan.pokemondata.activity.panel;

import android.content.Intent;
import android.view.View;

final class PanelComparisonFirstClickListener implements View.OnClickListener {
    final PanelComparisonActivity activity;

    PanelComparisonFirstClickListener(PanelComparisonActivity panelComparisonActivity) {
        this.activity = panelComparisonActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.startActivityForResult(new Intent(this.activity, SelectPokemonActivity.class), 1);
    }
}
