/*
 * Copies the exclusive records from a cloud query into LitePal, updating the row with a matching
 * objectId or saving a new one. If no list arrives, the stored sync counters are deleted so every
 * table syncs on the next start.
 */
package com.garsavan.pokemondata.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.garsavan.pokemondata.bean.DbExclusive;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

public final class ExclusiveCallback extends FindCallback<AVObject> {
    ExclusiveCallback() {}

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
            DbExclusive existing = LitePal.where(new String[]{"objectId = ?", next.getObjectId()}).findFirst(DbExclusive.class);
            // Takes thirteen positional arguments, with the int stats hp, pa, pd, sa, sd and speed
            // interleaved. Their order must match the DbExclusive constructor, or values land in
            // the wrong columns.
            DbExclusive fresh = new DbExclusive(next.getCreatedAt(), next.getString("effect"), next.getInt("hp"), next.getBoolean("invalid"), next.getString("name"), next.getObjectId(), next.getInt("pa"), next.getInt("pd"), next.getString("pokemonName"), next.getInt("sa"), next.getInt("sd"), next.getInt("speed"), next.getUpdatedAt());
            if (existing != null) {
                fresh.update(existing.getId());
            } else {
                fresh.save();
            }
        }
    }
}
