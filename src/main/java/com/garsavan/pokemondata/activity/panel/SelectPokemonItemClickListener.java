/*
 * Ends the Pokémon picker with RESULT_OK, sending back the objectId of the tapped row under
 * "objId".
 */
package com.garsavan.pokemondata.activity.panel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

final class SelectPokemonItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SelectPokemonActivity activity;

    SelectPokemonItemClickListener(SelectPokemonActivity selectPokemonActivity) {
        this.activity = selectPokemonActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The intent is returned as the result and never started; the picked objectId goes back
        // under "objId".
        Intent intent = new Intent(this.activity, PanelDetailActivity.class);
        // Rows are AVObject entries from the activity's list, read by adapter position.
        AVObject object = (AVObject) this.activity.getItems().get(position);
        // A null row still finishes with RESULT_OK, but the objId extra is then null.
        intent.putExtra("objId", object != null ? object.getObjectId() : null);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
