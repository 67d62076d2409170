package com.garsavan.pokemondata.activity.rank;

import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

final class RankSearchClickListener implements View.OnClickListener {
    RankSearchClickListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        EditText searchView = (EditText) activity.findCachedView(R.id.mSearchView);
        // The text goes through untrimmed, so blank or empty input is still searched; the stored
        // load of page 0 resets the page index.
        String keyword = searchView.getText().toString();
        activity.loadRanks(0, 20, keyword);
    }

    final RankActivity activity;
}
