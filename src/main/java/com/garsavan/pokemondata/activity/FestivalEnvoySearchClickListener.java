package com.garsavan.pokemondata.activity;

import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

final class FestivalEnvoySearchClickListener implements View.OnClickListener {

    FestivalEnvoySearchClickListener(FestivalEnvoyActivity festivalEnvoyActivity) {
        this.activity = festivalEnvoyActivity;
    }

    @Override
    public final void onClick(View v) {
        EditText mSearchView = ((EditText) activity.findCachedView(R.id.mSearchView));
        // Searching always starts again at page 0 and sends the field text as typed, untrimmed,
        // even when it is empty.
        String str = mSearchView.getText().toString();
        // mask 3: page and page size take their default values
        FestivalEnvoyActivity.loadQa(activity, 0, 0, str, 3, null);
    }

    final FestivalEnvoyActivity activity;
}
