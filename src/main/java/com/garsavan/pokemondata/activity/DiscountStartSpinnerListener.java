/*
 * Stores the chosen start position in the discount activity and recomputes the shown result at
 * once.
 */
package com.garsavan.pokemondata.activity;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class DiscountStartSpinnerListener implements MaterialSpinner.OnItemSelectedListener<Object> {

    DiscountStartSpinnerListener(DiscountActivity discountActivity) {
        this.activity = discountActivity;
    }

    @Override
    public final void onItemSelected(MaterialSpinner spinner, int position, long l, Object o) {
        // Set before updateResult so the recomputation sees the new choice.
        activity.setStartIndex(position);
        activity.updateResult();
    }

    final DiscountActivity activity;
}
