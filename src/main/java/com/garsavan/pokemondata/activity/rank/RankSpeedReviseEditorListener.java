/*
 * Runs a speed-revise rank search from the keyboard's search action, loading page 0 of the search
 * box text at 50 items per page, the size the other speed-revise listeners use.
 */
package com.garsavan.pokemondata.activity.rank;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

final class RankSpeedReviseEditorListener implements TextView.OnEditorActionListener {
    RankSpeedReviseEditorListener(RankSpeedReviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView it, int actionId, KeyEvent event) {
        // True consumes the search action; other action ids return false and are left to the
        // editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            EditText searchView = (EditText)this.activity.findViewCached(R.id.mSearchView);
            String keyword = searchView.getText().toString();
            this.activity.loadRanks(0, 50, keyword);
            return true;
        } else {
            return false;
        }
    }

    final RankSpeedReviseActivity activity;
}
