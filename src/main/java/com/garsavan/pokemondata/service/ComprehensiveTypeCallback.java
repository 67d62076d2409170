/*
 * Upserts comprehensive type rows from a cloud query into LitePal by objectId; each row holds a
 * name and the remote timestamps. A null list deletes the stored sync counters so that all tables
 * are fetched again next time.
 */
package com.garsavan.pokemondata.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.garsavan.pokemondata.bean.DbComprehensiveTypeDo;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

public final class ComprehensiveTypeCallback extends FindCallback<AVObject> {
    ComprehensiveTypeCallback() {}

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
            DbComprehensiveTypeDo existing = LitePal.where(new String[]{"objectId = ?", next.getObjectId()}).findFirst(DbComprehensiveTypeDo.class);
            // The argument order is createdAt, name, objectId, updatedAt. Swapping the two dates
            // would still compile but would store them reversed.
            DbComprehensiveTypeDo fresh = new DbComprehensiveTypeDo(next.getCreatedAt(), next.getString("name"), next.getObjectId(), next.getUpdatedAt());
            if (existing != null) {
                fresh.update(existing.getId());
            } else {
                fresh.save();
            }
        }
    }
}
