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
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        double firstPercent = (double) Integer.parseInt(str.replace("%", ""));
        Double.isNaN(firstPercent);
        // Example: "12%" gives 12, then 0.12.
        double firstRatio = firstPercent * 0.01d;
        String str2 = this.secondRate;
        if (str2 != null) {
            double secondPercent = (double) Integer.parseInt(str2.replace("%", ""));
            Double.isNaN(secondPercent);
            double secondRatio = secondPercent * 0.01d;
            if (isChecked) {
                this.activity.getPokemonDo().guild(firstRatio, secondRatio);
            } else {
                // Unchecking passes zeros rather than skipping the call, which clears any earlier
                // bonus.
                this.activity.getPokemonDo().guild(0.0d, 0.0d);
            }
            this.activity.refreshPanel();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
