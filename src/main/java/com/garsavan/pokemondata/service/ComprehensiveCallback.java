/*
 * Writes the comprehensive entries from a cloud query into LitePal, matching on objectId to update
 * an existing row or insert a new one. A null result clears the stored sync counters so every
 * table syncs again.
 */
package com.garsavan.pokemondata.service;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.garsavan.pokemondata.bean.DbComprehensiveDo;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

public final class ComprehensiveCallback extends FindCallback<AVObject> {
    ComprehensiveCallback() {}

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
            DbComprehensiveDo dbComprehensiveDo = LitePal.where(new String[]{"objectId = ?", next.getObjectId()}).findFirst(DbComprehensiveDo.class);
            // Filled through setters rather than from the AVObject directly, so each new remote
            // key needs its own line here.
            DbComprehensiveDo dbComprehensiveDo2 = new DbComprehensiveDo();
            dbComprehensiveDo2.setContent(next.getString("content"));
            dbComprehensiveDo2.setCreatedAt(next.getCreatedAt());
            dbComprehensiveDo2.setHttpUrl(next.getString("httpUrl"));
            dbComprehensiveDo2.setImageUrl(next.getString("imageUrl"));
            dbComprehensiveDo2.setName(next.getString("name"));
            dbComprehensiveDo2.setObjectId(next.getObjectId());
            dbComprehensiveDo2.setType(next.getInt("type"));
            dbComprehensiveDo2.setUpdatedAt(next.getUpdatedAt());
            // cType is a pointer to another cloud object. Only that object's objectId is stored,
            // or null when the pointer is absent.
            AVObject typeObject = next.getAVObject("cType");
            dbComprehensiveDo2.setcTypeId(typeObject != null ? typeObject.getObjectId() : null);
            // Updating by the old row's id writes over that row and keeps its local id.
            if (dbComprehensiveDo != null) {
                dbComprehensiveDo2.update(dbComprehensiveDo.getId());
            } else {
                dbComprehensiveDo2.save();
            }
        }
    }
}
