package com.garsavan.pokemondata.activity.illustration;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SkillSpinnerListener implements MaterialSpinner.OnItemSelectedListener<Object> {
    final SkillActivity activity;

    SkillSpinnerListener(SkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(MaterialSpinner spinner, int position, long id, Object item) {
        // The spinner position indexes the property list, so both must share one order. The page
        // is reset before loading so the new filter starts at page 0.
        // Entry 0 (全部) stands for no type filter.
        this.activity.setCtypeFilter(position == 0 ? "" : this.activity.getPropertyList()[position]);
        this.activity.setPage(0);
        // page size 20 is the default; the search of the last load is kept
        this.activity.loadData(this.activity.getPage(), 20, this.activity.getQuery());
    }
}
