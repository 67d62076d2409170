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
        // current page is not changed.
        String keyword = searchView.getText().toString();
        // mask 3 keeps the page and the second argument at their defaults
        RankSpeedReviseActivity.loadRanks$default(this.activity, 0, 0, keyword, 3, null);
    }

    final RankSpeedReviseActivity activity;
}
