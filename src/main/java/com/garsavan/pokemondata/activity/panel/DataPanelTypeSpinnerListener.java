/*
 * Turns the selected position of the type spinner into a property filter string for
 * DataPanelActivity. It then resets to page 0 and reloads 20 items with the current search.
 */
package com.garsavan.pokemondata.activity.panel;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class DataPanelTypeSpinnerListener implements MaterialSpinner.OnItemSelectedListener<Object> {
    final DataPanelActivity activity;

    DataPanelTypeSpinnerListener(DataPanelActivity dataPanelActivity) {
        this.activity = dataPanelActivity;
    }

    @Override
    public final void onItemSelected(MaterialSpinner materialSpinner, int i, long id, Object obj) {
        String str;
        // Position 0 gives an empty string, which means no filter. Positions 1, 2, 3, 5, 6, 8, 14
        // and 18 use fixed single-character strings instead of their list entry.
        switch (i) {
            case 0:
                str = "";
                break;
            case 1:
                str = "普";
                break;
            case 2:
                str = "格";
                break;
            case 3:
                str = "飞";
                break;
            case 5:
                str = "地";
                break;
            case 6:
                str = "岩";
                break;
            case 8:
                str = "鬼";
                break;
            case 14:
                str = "超";
                break;
            case 18:
                str = "妖";
                break;
            default:
                // Every other position reads the same index of the activity's property list, so
                // that list must have at least as many entries as the spinner has positions.
                str = DataPanelActivity.getPropertyList(this.activity)[i];
                break;
        }
        // The filter is set before the page reset and the load, so the reload uses it.
        this.activity.setPropertyFilter(str);
        this.activity.setCurrentPage(0);
        this.activity.loadData(this.activity.getCurrentPage(), 20, this.activity.getSearchQuery());
    }
}
