/*
 * Runs a search from the button. It reads the text of the search field and loads the first page of
 * 20 matching items.
 */
package com.garsavan.pokemondata.activity.panel;

import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

final class DataPanelSearchClickListener implements View.OnClickListener {
    final DataPanelActivity activity;

    DataPanelSearchClickListener(DataPanelActivity dataPanelActivity) {
        this.activity = dataPanelActivity;
    }

    @Override
    public final void onClick(View it) {
        EditText editText = (EditText) this.activity.findViewCached(R.id.mSearchView);
        // The query comes straight from the field, not from getSearchQuery.
        this.activity.loadData(0, 20, editText.getText().toString());
    }
}
