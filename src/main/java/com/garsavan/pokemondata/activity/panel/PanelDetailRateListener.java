package com.garsavan.pokemondata.activity.panel;

import android.widget.CompoundButton;

/**
 * Applies the two guild percentages when checked and zeroes them when unchecked.
 */
final class PanelDetailRateListener implements CompoundButton.OnCheckedChangeListener {
    final PanelDetailActivity activity;
    final String firstRate;
    final String secondRate;

    PanelDetailRateListener(PanelDetailActivity panelDetailActivity, String str, String str2) {
        this.activity = panelDetailActivity;
        this.firstRate = str;
        this.secondRate = str2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both rates are parsed even when unchecking. A null or non-numeric rate therefore fails
        // in either state.
        String str = this.firstRate;
        if (str == null) {
            kotlin.jvm.b.f.a();
            throw null;
        }
        double firstPercent = (double) Integer.parseInt(kotlin.g.g.a(str, "%", "", false, 4, null));
        Double.isNaN(firstPercent);
        // Example: "12%" gives 12, then 0.12.
        double firstRatio = firstPercent * 0.01d;
        String str2 = this.secondRate;
        if (str2 != null) {
            double secondPercent = (double) Integer.parseInt(kotlin.g.g.a(str2, "%", "", false, 4, null));
            Double.isNaN(secondPercent);
            double secondRatio = secondPercent * 0.01d;
            if (isChecked) {
                PanelDetailActivity.getPokemonDo(this.activity).guild(firstRatio, secondRatio);
            } else {
                // Unchecking passes zeros rather than skipping the call, which clears any earlier
                // bonus.
                PanelDetailActivity.getPokemonDo(this.activity).guild(0.0d, 0.0d);
            }
            PanelDetailActivity.refreshPanelFor(this.activity);
            return;
        }
        kotlin.jvm.b.f.a();
        throw null;
    }
}
