package com.garsavan.pokemondata.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.garsavan.pokemondata.bean.DbFestivalEnvoyDo;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

/**
 * Upserts fetched festival envoy entries, keyed by objectId.
 */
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
            DbFestivalEnvoyDo dbFestivalEnvoyDo = LitePal.where(new String[]{"objectId = ?", next.getObjectId()}).findFirst(DbFestivalEnvoyDo.class);
            // The arguments are not in field-listing order. Question comes first and createdAt
            // last, as the DbFestivalEnvoyDo constructor expects.
            DbFestivalEnvoyDo dbFestivalEnvoyDo2 = new DbFestivalEnvoyDo(next.getString("question"), next.getUpdatedAt(), next.getString("answer"), next.getObjectId(), next.getCreatedAt());
            // When a match exists, its row id is reused, so the same objectId never creates a
            // second row.
            if (dbFestivalEnvoyDo != null) {
                dbFestivalEnvoyDo2.update(dbFestivalEnvoyDo.getId());
            } else {
                dbFestivalEnvoyDo2.save();
            }
        }
    }
}
