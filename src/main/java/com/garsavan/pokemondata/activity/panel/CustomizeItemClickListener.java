/*
 * Opens PanelDetailActivity for a tapped saved entry of CustomizeActivity. The entry's name, six
 * stat values, an empty skin and its special-training flag go along as intent extras.
 */
package com.garsavan.pokemondata.activity.panel;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.bean.DbDivPokemon;

final class CustomizeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CustomizeActivity activity;

    CustomizeItemClickListener(CustomizeActivity customizeActivity) {
        this.activity = customizeActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DbDivPokemon pokemon = (DbDivPokemon) this.activity.getPokemons().get(position);
        // A null entry is skipped, so tapping it does nothing.
        if (pokemon != null) {
            Intent intent = new Intent(this.activity, PanelDetailActivity.class);
            intent.putExtra("title", pokemon.getPokemonName());
            // The "panel" array holds hp, pa, pd, sa, sd and speed at indexes 0 to 5, in that
            // order.
            intent.putExtra("panel", kotlin.collections.ArraysKt.toIntArray(new Integer[]{Integer.valueOf(pokemon.getHp()), Integer.valueOf(pokemon.getPa()), Integer.valueOf(pokemon.getPd()), Integer.valueOf(pokemon.getSa()), Integer.valueOf(pokemon.getSd()), Integer.valueOf(pokemon.getSpeed())}));
            // Skin is always sent as an empty string for saved entries.
            intent.putExtra("skin", "");
            intent.putExtra("specialTraining", pokemon.getSpecialTraining());
            this.activity.startActivity(intent);
        }
    }
}
