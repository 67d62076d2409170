package com.garsavan.pokemondata.activity;

import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

final class HuntingGroundSearchClickListener implements View.OnClickListener {

    HuntingGroundSearchClickListener(HuntingGroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditText mSearchView = ((EditText) activity.findCachedView(R.id.mSearchView));
        // Searching always starts again at page 0 and sends the field text as typed, untrimmed,
        // even when it is empty.
        String str = mSearchView.getText().toString();
        // mask 3: page and page size take their default values
        HuntingGroundActivity.loadHuntingGrounds(activity, 0, 0, str, 3, null);
    }

    final HuntingGroundActivity activity;
}
