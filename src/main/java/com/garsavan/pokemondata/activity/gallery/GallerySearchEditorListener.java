/*
 * Starts a gallery search with the search box text when the keyboard's search action fires,
 * loading page 0 with 20 items.
 */
package com.garsavan.pokemondata.activity.gallery;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

final class GallerySearchEditorListener implements TextView.OnEditorActionListener {

   GallerySearchEditorListener(GalleryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
      // Only IME_ACTION_SEARCH is handled. Returning true marks that action as consumed, and any
      // other action returns false so the editor's default handling still runs.
      if (i == EditorInfo.IME_ACTION_SEARCH) {
         EditText editText = (EditText) activity.findView(R.id.mSearchView);
         String s = editText.getText().toString();
         // Page 0 and page size 20 are the defaults, so only the search text is taken as passed.
         activity.loadData(0, 20, s);
         return true;
      }
      return false;
   }

   final GalleryActivity activity;

}
