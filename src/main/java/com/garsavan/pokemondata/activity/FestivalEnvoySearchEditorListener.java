/*
 * Runs the same first-page question search as the search button when the keyboard's search action
 * fires.
 */
package com.garsavan.pokemondata.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

final class FestivalEnvoySearchEditorListener implements TextView.OnEditorActionListener {

    FestivalEnvoySearchEditorListener(FestivalEnvoyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent it) {
        // Any other editor action falls through and returns false, so the text view keeps its
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            EditText mSearchView = ((EditText) activity.findCachedView(R.id.mSearchView));
            String str = mSearchView.getText().toString();
            // page 0 and page size 20 are the defaults
            activity.loadQa(0, 20, str);
            // Returning true marks the search action as consumed.
            return true;
        }
        return false;
    }

    final FestivalEnvoyActivity activity;
}
