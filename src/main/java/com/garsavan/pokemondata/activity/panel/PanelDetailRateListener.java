/*
 * Applies or clears two guild percentage rates on the detail model when a switch changes, then
 * redraws the panel. Both rate strings are fixed when the listener is built.
 */
package com.garsavan.pokemondata.activity.panel;

import android.widget.CompoundButton;

final class PanelDetailRateListener implements CompoundButton.OnCheckedChangeListener {
    final PanelDetailActivity activity;
    final String firstRate;
    final String secondRate;

    PanelDetailRateListener(PanelDetailActivity panelDetailActivity, String firstRate, String secondRate) {
        this.activity = panelDetailActivity;
        this.firstRate = firstRate;
        this.secondRate = secondRate;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null first rate throws NullPointerException. The second rate is checked the same way
        // below, so both must be non-null.
        if (this.firstRate == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // A rate like "15%" loses its percent sign, parses to 15 and becomes the ratio 0.15. Text
        // that is not a whole number after stripping throws NumberFormatException.
        double firstPercent = (double) Integer.parseInt(this.firstRate.replace("%", ""));
        double firstRatio = firstPercent * 0.01d;
        if (this.secondRate != null) {
            double secondPercent = (double) Integer.parseInt(this.secondRate.replace("%", ""));
            double secondRatio = secondPercent * 0.01d;
            if (isChecked) {
                this.activity.getPokemonDo().guild(firstRatio, secondRatio);
            } else {
                // Unchecking sends zero for both ratios instead of the parsed values.
                this.activity.getPokemonDo().guild(0.0d, 0.0d);
            }
            this.activity.refreshPanel();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
