/*
 * Search button handler that reads the search field and loads the first page of questions, 20 per
 * page, for that text.
 */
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
        // The text is sent as typed, without trimming.
        String str = mSearchView.getText().toString();
        // page 0 and page size 20 are the defaults
        activity.loadQa(0, 20, str);
    }

    final FestivalEnvoyActivity activity;
}
