/*
 * Hands each spinner selection to the owning DiscountActivity: it stores the picked position as
 * the end index, then calls updateResult() on that activity.
 */
package com.garsavan.pokemondata.activity;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class DiscountEndSpinnerListener implements MaterialSpinner.OnItemSelectedListener<Object> {

    DiscountEndSpinnerListener(DiscountActivity discountActivity) {
        this.activity = discountActivity;
    }

    @Override
    public final void onItemSelected(MaterialSpinner spinner, int position, long l, Object o) {
        // The position is stored before updateResult() runs, so that call comes after the new
        // index is set.
        activity.setEndIndex(position);
        activity.updateResult();
    }

    final DiscountActivity activity;
}
