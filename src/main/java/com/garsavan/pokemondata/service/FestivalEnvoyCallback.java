/*
 * Saves the festival envoy question-and-answer records from a cloud query into LitePal, upserting
 * each by objectId. A null list deletes the stored sync counters so this data is fetched again on
 * the next run.
 */
package com.garsavan.pokemondata.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.garsavan.pokemondata.bean.DbFestivalEnvoyDo;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

public final class FestivalEnvoyCallback extends FindCallback<AVObject> {
    FestivalEnvoyCallback() {}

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
            DbFestivalEnvoyDo existing = LitePal.where(new String[]{"objectId = ?", next.getObjectId()}).findFirst(DbFestivalEnvoyDo.class);
            // The arguments run question, updatedAt, answer, objectId, createdAt, which is not
            // date-first like the other callbacks. Check the constructor before reordering them.
            DbFestivalEnvoyDo fresh = new DbFestivalEnvoyDo(next.getString("question"), next.getUpdatedAt(), next.getString("answer"), next.getObjectId(), next.getCreatedAt());
            if (existing != null) {
                fresh.update(existing.getId());
            } else {
                fresh.save();
            }
        }
    }
}
