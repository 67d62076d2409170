/*
 * Searches props with the search box text on click, loading page 0 with 20 items.
 */
package com.garsavan.pokemondata.activity.illustration;

import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

final class PropSearchClickListener implements View.OnClickListener {

   PropSearchClickListener(PropActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditText editText = (EditText) activity.findView(R.id.mSearchView);
      // An empty box passes an empty string, which is the same query the retry listener uses.
      final String s = editText.getText().toString();
      activity.loadData(0, 20, s);
   }

   final PropActivity activity;

}
