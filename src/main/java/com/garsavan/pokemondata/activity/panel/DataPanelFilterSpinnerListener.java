/*
 * Applies the discount chosen in a spinner as the filter of DataPanelActivity, then reloads the
 * first page of 20 with the current search.
 */
package com.garsavan.pokemondata.activity.panel;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class DataPanelFilterSpinnerListener implements MaterialSpinner.OnItemSelectedListener<Object> {
    final DataPanelActivity activity;

    DataPanelFilterSpinnerListener(DataPanelActivity dataPanelActivity) {
        this.activity = dataPanelActivity;
    }

    @Override
    public final void onItemSelected(MaterialSpinner spinner, int position, long id, Object obj) {
        this.activity.setCurrentPage(0);
        // Position 0 clears the filter. Other positions take their discount label without a
        // trailing "折", so an entry like "8折" becomes "8".
        this.activity.setDiscountFilter(position == 0 ? "" : kotlin.text.StringsKt.removeSuffix(this.activity.getDiscounts()[position], "折"));
        this.activity.loadData(this.activity.getCurrentPage(), 20, this.activity.getSearchQuery());
    }
}
