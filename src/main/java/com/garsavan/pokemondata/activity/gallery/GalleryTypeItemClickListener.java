/*
 * Opens the gallery screen for a tapped type, passing the type's object id as objTypeId and its
 * name as title. The entry is looked up by adapter position in the activity's type list.
 */
package com.garsavan.pokemondata.activity.gallery;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.bean.DbComprehensiveTypeDo;

final class GalleryTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

   GalleryTypeItemClickListener(GalleryTypeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      Intent intent = new Intent(this.activity, GalleryActivity.class);
      DbComprehensiveTypeDo type = (DbComprehensiveTypeDo) this.activity.getTypes().get(i);
      // A null entry at position i still starts the screen, with both extras set to null.
      intent.putExtra("objTypeId", type != null ? type.getObjectId() : null);
      DbComprehensiveTypeDo titleType = (DbComprehensiveTypeDo) this.activity.getTypes().get(i);
      intent.putExtra("title", titleType != null ? titleType.getName() : null);
      this.activity.startActivity(intent);
   }

   final GalleryTypeActivity activity;

}
