package com.garsavan.pokemondata.activity.illustration;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SuperSkillSpinnerListener implements MaterialSpinner.OnItemSelectedListener<Object> {

   SuperSkillSpinnerListener(SuperSkillActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object item) {
      // Spinner position i indexes the property list, so both must keep the same order.
      // Entry 0 (全部) stands for no type filter.
      this.activity.setCtypeFilter(i == 0 ? "" : this.activity.getPropertyList()[i]);
      // Page 0 is set first so the filtered results start from the top.
      this.activity.setPage(0);
      this.activity.loadData(this.activity.getPage(), 20, this.activity.getQuery());
   }

   final SuperSkillActivity activity;

}
