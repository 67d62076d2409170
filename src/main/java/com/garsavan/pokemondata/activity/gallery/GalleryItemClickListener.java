package com.garsavan.pokemondata.activity.gallery;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Opens a detail screen chosen by the tapped item's type, and every target gets the item's title.
 */
final class GalleryItemClickListener implements BaseQuickAdapter.OnItemClickListener {

   GalleryItemClickListener(GalleryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      Intent intent;
      Object adapter = this.activity.getItems().get(i);
      // Type 0 opens the zoom view with the image, 1 opens the markdown view with the object id,
      // and 2 opens the web view with the URL.
      if (((GalleryActivity.GalleryItem) adapter).getType() == 0) {
         intent = new Intent(this.activity, ImageZoomActivity.class);
         adapter = this.activity.getItems().get(i);
         intent.putExtra("image", ((GalleryActivity.GalleryItem) adapter).getImage());
         adapter = this.activity.getItems().get(i);
      }
      else {
         Object current = this.activity.getItems().get(i);
         if (((GalleryActivity.GalleryItem) current).getType() == 1) {
            intent = new Intent(this.activity, MarkdownActivity.class);
            adapter = this.activity.getItems().get(i);
            intent.putExtra("objId", ((GalleryActivity.GalleryItem) adapter).getObjectId());
            adapter = this.activity.getItems().get(i);
         }
         else {
            adapter = this.activity.getItems().get(i);
            // Any other type returns before an intent is started, so the tap does nothing.
            if (((GalleryActivity.GalleryItem) adapter).getType() != 2) {
               return;
            }
            intent = new Intent(this.activity, WebViewActivity.class);
            adapter = this.activity.getItems().get(i);
            intent.putExtra("httpUrl", ((GalleryActivity.GalleryItem) adapter).getHttpUrl());
            adapter = this.activity.getItems().get(i);
         }
      }
      intent.putExtra("title", ((GalleryActivity.GalleryItem) adapter).getTitle());
      this.activity.startActivity(intent);
   }

   final GalleryActivity activity;

}
