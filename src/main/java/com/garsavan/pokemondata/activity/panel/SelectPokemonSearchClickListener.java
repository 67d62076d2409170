package com.garsavan.pokemondata.activity.panel;

import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

final class SelectPokemonSearchClickListener implements View.OnClickListener {
    final SelectPokemonActivity activity;

    SelectPokemonSearchClickListener(SelectPokemonActivity selectPokemonActivity) {
        this.activity = selectPokemonActivity;
    }

    @Override
    public final void onClick(View view) {
        EditText mSearchView = (EditText) this.activity.findCachedView(R.id.mSearchView);
        // The text is passed as typed, even when empty; the load of page 0 resets the page index.
        String text = mSearchView.getText().toString();
        this.activity.loadPokemons(0, 20, text);
    }
}
