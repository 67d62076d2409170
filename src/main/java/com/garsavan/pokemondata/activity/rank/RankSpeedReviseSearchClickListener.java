package com.garsavan.pokemondata.activity.rank;

import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

final class RankSpeedReviseSearchClickListener implements View.OnClickListener {
    RankSpeedReviseSearchClickListener(RankSpeedReviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        EditText searchView = (EditText)this.activity.findViewCached(R.id.mSearchView);
        // Text is used untrimmed, so empty or blank input still triggers a search; the stored
        // load of page 0 resets the current page.
        String keyword = searchView.getText().toString();
        this.activity.loadRanks(0, 50, keyword);
    }

    final RankSpeedReviseActivity activity;
}
