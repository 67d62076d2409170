/*
 * Starts a hunting-ground search from the keyboard's search action, hiding the keyboard and
 * loading the first page, 20 per page, for the trimmed field text.
 */
package com.garsavan.pokemondata.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

final class HuntingGroundSearchEditorListener implements TextView.OnEditorActionListener {

    HuntingGroundSearchEditorListener(HuntingGroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent it) {
        // Only the search action is handled; others return false so default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            EditText mSearchView = ((EditText) activity.findCachedView(R.id.mSearchView));
            activity.hideKeyboard();
            // After trimming, text of only spaces searches with an empty string.
            String str = mSearchView.getText().toString().trim();
            // page 0 and page size 20 are the defaults
            activity.loadHuntingGrounds(0, 20, str);
            // Returning true marks the action as consumed.
            return true;
        }
        return false;
    }

    final HuntingGroundActivity activity;
}
