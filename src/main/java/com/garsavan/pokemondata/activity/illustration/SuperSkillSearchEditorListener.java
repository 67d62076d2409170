/*
 * Runs a super skill search when the keyboard's search action fires, loading page 0 of 20 entries
 * with the text in the search box.
 */
package com.garsavan.pokemondata.activity.illustration;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

final class SuperSkillSearchEditorListener implements TextView.OnEditorActionListener {
    final SuperSkillActivity activity;

    SuperSkillSearchEditorListener(SuperSkillActivity superSkillActivity) {
        this.activity = superSkillActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false and are left to the framework; returning true below
        // marks the search action as handled.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        EditText mSearchView = (EditText) this.activity.findView(R.id.mSearchView);
        String text = mSearchView.getText().toString();
        this.activity.loadData(0, 20, text);
        return true;
    }
}
