/*
 * Stores the characteristic records from a cloud query in LitePal, updating the row that has the
 * same objectId or saving a new one. A null result instead deletes all stored sync counters.
 */
package com.garsavan.pokemondata.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.garsavan.pokemondata.bean.DbCharacteristicDo;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

public final class CharacteristicCallback extends FindCallback<AVObject> {
    CharacteristicCallback() {}

    @Override
    public void done(@Nullable List<AVObject> list, @Nullable AVException e) {
        // The error is only logged; a non-null list is still processed.
        if (e != null) {
            e.printStackTrace();
        }
        if (list == null) {
            DbConfigCallback.forgetCounters();
            return;
        }
        for (AVObject next : list) {
            // If one result holds the same objectId twice, the first is saved and the second
            // updates it.
            DbCharacteristicDo existing = LitePal.where(new String[]{"objectId = ?", next.getObjectId()}).findFirst(DbCharacteristicDo.class);
            DbCharacteristicDo fresh = new DbCharacteristicDo(next);
            if (existing != null) {
                fresh.update(existing.getId());
            } else {
                fresh.save();
            }
        }
    }
}
