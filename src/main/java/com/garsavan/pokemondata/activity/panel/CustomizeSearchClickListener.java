package com.garsavan.pokemondata.activity.panel;

import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

final class CustomizeSearchClickListener implements View.OnClickListener {
    final CustomizeActivity activity;

    CustomizeSearchClickListener(CustomizeActivity customizeActivity) {
        this.activity = customizeActivity;
    }

    @Override
    public final void onClick(View view) {
        EditText mSearchView = (EditText) this.activity.findViewCached(R.id.mSearchView);
        // The text is passed as typed, even when empty; the load of page 0 resets currentPage.
        String text = mSearchView.getText().toString();
        this.activity.loadData(0, 20, text);
    }
}
