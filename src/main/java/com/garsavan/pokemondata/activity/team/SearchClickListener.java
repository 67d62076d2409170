/*
 * Runs a search when the search button is clicked. The page index goes back to 0 and loadData gets
 * the search box's text, so later load-more requests continue from the first page of this search.
 */
package com.garsavan.pokemondata.activity.team;

import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

import kotlin.jvm.internal.Intrinsics;

final class SearchClickListener implements View.OnClickListener {
    final SelectDataActivity activity;

    SearchClickListener(SelectDataActivity selectDataActivity) {
        this.activity = selectDataActivity;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText) this.activity.findViewCached(R.id.mSearchView);
        Intrinsics.checkExpressionValueIsNotNull(editText, "mSearchView");
        // A search restarts at page 0, with page size 20 (the default).
        this.activity.setPageIndex(0);
        this.activity.loadData(0, 20, editText.getText().toString());
    }
}
