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
        activity.hideKeyboard();
        // Searching always starts again at page 0 and sends the field text trimmed, even when it
        // is empty.
        String str = mSearchView.getText().toString().trim();
        // page 0 and page size 20 are the defaults
        activity.loadHuntingGrounds(0, 20, str);
    }

    final HuntingGroundActivity activity;
}
