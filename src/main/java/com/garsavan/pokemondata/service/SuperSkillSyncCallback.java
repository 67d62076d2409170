/*
 * Serves as the find callback for cloud superSkill objects. On a null list it calls
 * DbConfigCallback.forgetCounters and stops. Otherwise it turns each object into a new
 * DbSuperSkillDo and writes it over the local row with the same objectId, or saves it as a new
 * row.
 */
package com.garsavan.pokemondata.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.garsavan.pokemondata.bean.DbSuperSkillDo;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

/**
 * Upserts fetched super skills, keyed by objectId.
 */
public final class SuperSkillSyncCallback extends FindCallback<AVObject> {
    SuperSkillSyncCallback() {}

    @Override
    public void done(@Nullable List<AVObject> list, @Nullable AVException e) {
        // An error by itself does not end the method; only a null list does, so a non-null list
        // that arrives with an error is still written.
        if (e != null) {
            e.printStackTrace();
        }
        if (list == null) {
            DbConfigCallback.forgetCounters();
            return;
        }
        for (AVObject next : list) {
            DbSuperSkillDo existing = LitePal.where(new String[]{"objectId = ?", next.getObjectId()}).findFirst(DbSuperSkillDo.class);
            DbSuperSkillDo fresh = new DbSuperSkillDo(next);
            if (existing != null) {
                // Writes the fresh values into the existing row's id, so the table keeps one row
                // per objectId.
                fresh.update(existing.getId());
            } else {
                fresh.save();
            }
        }
    }
}
