/*
 * Runs the same search as the search button when the keyboard's search action fires in the search
 * box. The page index goes back to 0 and loadData gets the box's current text.
 */
package com.garsavan.pokemondata.activity.team;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

import kotlin.jvm.internal.Intrinsics;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SelectDataActivity activity;

    SearchEditorActionListener(SelectDataActivity selectDataActivity) {
        this.activity = selectDataActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Other actions return false so the default handling
        // still runs.
        if (i != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        EditText editText = (EditText) this.activity.findViewCached(R.id.mSearchView);
        Intrinsics.checkExpressionValueIsNotNull(editText, "mSearchView");
        // A search restarts at page 0, with page size 20 (the default).
        this.activity.setPageIndex(0);
        this.activity.loadData(0, 20, editText.getText().toString());
        // Returning true marks the search action as handled, so the editor does not also apply its
        // default handling.
        return true;
    }
}
