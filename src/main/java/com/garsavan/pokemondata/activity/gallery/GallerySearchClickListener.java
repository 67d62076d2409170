/*
 * Runs a gallery search with the search box text on click, loading page 0 with 20 items.
 */
package com.garsavan.pokemondata.activity.gallery;

import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

final class GallerySearchClickListener implements View.OnClickListener {

   GallerySearchClickListener(GalleryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditText editText = (EditText) activity.findView(R.id.mSearchView);
      final String s = editText.getText().toString();
      // An empty box passes an empty string, which is the same query the retry listener uses.
      activity.loadData(0, 20, s);
   }

   final GalleryActivity activity;

}
