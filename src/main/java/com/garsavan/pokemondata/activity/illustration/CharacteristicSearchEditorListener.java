/*
 * Starts a characteristic search with the search box text when the keyboard's search action fires,
 * loading page 0 with 20 items.
 */
package com.garsavan.pokemondata.activity.illustration;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

final class CharacteristicSearchEditorListener implements TextView.OnEditorActionListener {

   CharacteristicSearchEditorListener(CharacteristicActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
      // Only IME_ACTION_SEARCH is consumed with true. Any other editor action returns false and is
      // left to the editor's default handling.
      if (i == EditorInfo.IME_ACTION_SEARCH) {
         EditText editText = (EditText) activity.findView(R.id.mSearchView);
         String s = editText.getText().toString();
         // Page 0 and page size 20 are the defaults, so only the search text is taken as passed.
         activity.loadData(0, 20, s);
         return true;
      }
      return false;
   }

   final CharacteristicActivity activity;

}
