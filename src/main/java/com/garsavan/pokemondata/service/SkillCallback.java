/*
 * Upserts the skill records from a cloud query into LitePal, converting each AVObject through the
 * DbSkillDo constructor and matching local rows by objectId. A null list clears the stored sync
 * counters so that every table syncs next time.
 */
package com.garsavan.pokemondata.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.garsavan.pokemondata.bean.DbSkillDo;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

public final class SkillCallback extends FindCallback<AVObject> {
    SkillCallback() {}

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
            DbSkillDo existing = LitePal.where(new String[]{"objectId = ?", next.getObjectId()}).findFirst(DbSkillDo.class);
            // The key-to-field mapping lives in DbSkillDo, so a renamed remote key must be changed
            // there.
            DbSkillDo fresh = new DbSkillDo(next);
            if (existing != null) {
                fresh.update(existing.getId());
            } else {
                fresh.save();
            }
        }
    }
}
