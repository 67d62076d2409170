/*
 * Runs the same search as the search button when the keyboard's search action fires. It loads page
 * 0 of 20 with the field's text.
 */
package com.garsavan.pokemondata.activity.panel;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

final class DataPanelSearchEditorActionListener implements TextView.OnEditorActionListener {
    final DataPanelActivity activity;

    DataPanelSearchEditorActionListener(DataPanelActivity dataPanelActivity) {
        this.activity = dataPanelActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Other editor actions return false, so the text view handles them in its default way.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        EditText editText = (EditText) this.activity.findViewCached(R.id.mSearchView);
        this.activity.loadData(0, 20, editText.getText().toString());
        // Returning true marks the search action as consumed.
        return true;
    }
}
