package com.garsavan.pokemondata.activity.illustration;

import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

final class SuperSkillSearchClickListener implements View.OnClickListener {
    final SuperSkillActivity activity;

    SuperSkillSearchClickListener(SuperSkillActivity superSkillActivity) {
        this.activity = superSkillActivity;
    }

    @Override
    public final void onClick(View view) {
        EditText mSearchView = (EditText) this.activity.findView(R.id.mSearchView);
        // The text goes through as typed, even when empty. The load of page 0 sets the page field,
        // so a later load-more continues from page 1.
        String text = mSearchView.getText().toString();
        // page 0 and page size 20 are the defaults
        this.activity.loadData(0, 20, text);
    }
}
