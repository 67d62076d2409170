/*
 * Opens a screen for the tapped gallery item, chosen by its type. Type 0 opens the image zoom view
 * with the image, 1 the markdown view with the object id, and 2 the web view with the URL. Each
 * opened screen also gets the item's title.
 */
package com.garsavan.pokemondata.activity.gallery;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class GalleryItemClickListener implements BaseQuickAdapter.OnItemClickListener {

   GalleryItemClickListener(GalleryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      Intent intent;
      GalleryActivity.GalleryItem item = this.activity.getItems().get(i);
      if (item.getType() == 0) {
         intent = new Intent(this.activity, ImageZoomActivity.class);
         intent.putExtra("image", item.getImage());
      }
      else {
         if (item.getType() == 1) {
            intent = new Intent(this.activity, MarkdownActivity.class);
            intent.putExtra("objId", item.getObjectId());
         }
         else {
            // Any type other than 0, 1 or 2 returns here, before an intent is started.
            if (item.getType() != 2) {
               return;
            }
            intent = new Intent(this.activity, WebViewActivity.class);
            intent.putExtra(WebViewActivity.INTENT_URL, item.getHttpUrl());
         }
      }
      intent.putExtra("title", item.getTitle());
      this.activity.startActivity(intent);
   }

   final GalleryActivity activity;

}
