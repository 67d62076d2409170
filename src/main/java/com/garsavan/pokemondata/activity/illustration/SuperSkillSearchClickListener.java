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
        // The text goes through as typed, even when empty. The page field is not changed here, so
        // a later load-more continues from its old value.
        String text = mSearchView.getText().toString();
        // mask 3: the first two arguments take their defaults
        this.activity.loadData(0, 20, text);
    }
}
