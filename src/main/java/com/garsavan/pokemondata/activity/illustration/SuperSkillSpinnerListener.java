package com.garsavan.pokemondata.activity.illustration;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SuperSkillSpinnerListener<T> implements MaterialSpinner.OnItemSelectedListener<Object> {

   SuperSkillSpinnerListener(SuperSkillActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object item) {
      // Spinner position i indexes the property list, so both must keep the same order.
      SuperSkillActivity.setCtypeFilter(this.activity, SuperSkillActivity.getPropertyList(this.activity)[i]);
      // Page 0 is set first so the filtered results start from the top.
      this.activity.setPage(0);
      SuperSkillActivity.loadData$default(this.activity, this.activity.getPage(), 0, null, 6, null);
   }

   final SuperSkillActivity activity;

}
