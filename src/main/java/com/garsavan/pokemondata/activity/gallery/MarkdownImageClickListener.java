/*
 * Opens the image zoom screen for an image tapped inside rendered markdown, passing the tapped
 * image and a fixed title.
 */
package com.garsavan.pokemondata.activity.gallery;

import android.app.Activity;
import android.content.Intent;

import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

final class MarkdownImageClickListener implements OnImageClickListener {

   MarkdownImageClickListener(MarkdownActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void imageClicked(List<String> list, int i) {
      Activity host = this.activity;
      Intent intent = new Intent(host, ImageZoomActivity.class);
      intent.putExtra("title", "查看图片");
      // Index i selects the tapped image from the list of all images in the document.
      intent.putExtra("image", list.get(i));
      host.startActivity(intent);
   }

   final MarkdownActivity activity;

}
