/*
 * Upserts Pokémon rows from a cloud query into LitePal by objectId. The linked exclusive is stored
 * as its objectId, and property, special training and discount are set after construction. A null
 * list drops the stored sync counters; otherwise a debug message is logged once the loop finishes.
 */
package com.garsavan.pokemondata.service;

import android.util.Log;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.garsavan.pokemondata.bean.DbPokemon;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

public final class PokemonCallback extends FindCallback<AVObject> {
    PokemonCallback() {}

    @Override
    public void done(@Nullable List<AVObject> list, @Nullable AVException e) {
        if (e != null) {
            e.printStackTrace();
        }
        if (list == null) {
            DbConfigCallback.forgetCounters();
            return;
        }
        for (AVObject next : list) {
            DbPokemon dbPokemon = LitePal.where(new String[]{"objectId = ?", next.getObjectId()}).findFirst(DbPokemon.class);
            // The exclusive pointer is reduced to its objectId, or null when the pointer is
            // absent. getAVObject is called twice, once for the test and once for the id.
            DbPokemon dbPokemon2 = new DbPokemon(next.getCreatedAt(), next.getAVObject("exclusive") != null ? next.getAVObject("exclusive").getObjectId() : null, next.getInt("hp"), next.getObjectId(), next.getInt("pa"), next.getInt("pd"), next.getString("pokemonName"), next.getInt("sa"), next.getInt("sd"), next.getString("skin"), next.getInt("speed"), next.getUpdatedAt());
            dbPokemon2.setProperty(next.getString("property"));
            dbPokemon2.setSpecialTraining(next.getString("specialTraining"));
            // A missing discount (0) is stored as 10
            dbPokemon2.setDiscount(next.getDouble("discount") == 0.0d ? 10.0d : next.getDouble("discount"));
            if (dbPokemon != null) {
                dbPokemon2.update(dbPokemon.getId());
            } else {
                dbPokemon2.save();
            }
        }
        // Logged after any non-null list, even an empty one.
        Log.d("DataIntentService", "更新数据完毕");
    }
}
