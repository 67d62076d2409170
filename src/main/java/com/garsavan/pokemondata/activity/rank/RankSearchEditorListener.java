/*
 * Runs a rank search from the keyboard's search action, loading page 0 of the search box text at
 * 20 items per page.
 */
package com.garsavan.pokemondata.activity.rank;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

final class RankSearchEditorListener implements TextView.OnEditorActionListener {
    RankSearchEditorListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView it, int actionId, KeyEvent event) {
        // Only the search action is handled and consumed with true; any other action returns false
        // so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            EditText searchView = (EditText) activity.findCachedView(R.id.mSearchView);
            String keyword = searchView.getText().toString();
            activity.loadRanks(0, 20, keyword);
            return true;
        }
        return false;
    }

    final RankActivity activity;
}
