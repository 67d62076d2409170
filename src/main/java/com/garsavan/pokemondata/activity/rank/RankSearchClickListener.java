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
        // page index is left unchanged.
        String keyword = searchView.getText().toString();
        // mask 3 keeps the page and the second argument at their defaults
        RankActivity.loadRanks$default(activity, 0, 0, keyword, 3, null);
    }

    final RankActivity activity;
}
