/*
 * Filters the rank list by the property picked in the spinner and reloads it from page 0, 20 items
 * per page, keeping the current search text.
 */
package com.garsavan.pokemondata.activity.rank;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class RankSpinnerListener implements MaterialSpinner.OnItemSelectedListener<Object> {
    RankSpinnerListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(MaterialSpinner spinner, int position, long id, Object item) {
        String property;
        // Positions 0, 1, 2, 3, 5, 6, 8, 14 and 18 map to fixed strings; every other position
        // indexes getPropertyList directly, so position 7 yields entry 7, and a position beyond
        // the array throws.
        switch (position) {
            case 0:
                property = "";
                break;
            case 1:
                property = "普";
                break;
            case 2:
                property = "格";
                break;
            case 3:
                property = "飞";
                break;
            case 5:
                property = "地";
                break;
            case 6:
                property = "岩";
                break;
            case 8:
                property = "鬼";
                break;
            case 14:
                property = "超";
                break;
            case 18:
                property = "妖";
                break;
            default:
                property = activity.getPropertyList()[position];
                break;
        }
        activity.setPropertyFilter(property);
        // Resetting the index first makes this load page 0, so a later load-more asks for page 1
        // and not a page counted under the previous filter.
        activity.setPageIndex(0);
        activity.loadRanks(activity.getPageIndex(), 20, activity.getSearchQuery());
    }

    final RankActivity activity;
}
