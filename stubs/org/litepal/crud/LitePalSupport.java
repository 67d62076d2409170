// Stand-in for LitePal's org.litepal.crud.LitePalSupport, which no registry serves: the base class
// of the app's entities, with only the members this app calls (save, update, delete).
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Row id of the stored copy (set by save() and when the object is read back); 0 when not stored. */
    transient long baseObjId;

    /**
     * Inserts the object and sets its id field to the new row id; an object that is already
     * stored (saved or read back) is updated in place instead, as the real library does.
     */
    public boolean save() {
        EntityTable table = EntityTable.of(getClass());
        SQLiteDatabase db = table.ready(LitePal.getDatabase());
        if (baseObjId > 0 && update(baseObjId) > 0) {
            return true;
        }
        long id = db.insert(EntityTable.quote(table.name), null, table.values(this));
        if (id == -1) {
            return false;
        }
        table.setId(this, id);
        baseObjId = id;
        return true;
    }

    /** Writes this object's stored fields (id excluded) to the row {@code id}; returns the rows changed. */
    public int update(long id) {
        EntityTable table = EntityTable.of(getClass());
        SQLiteDatabase db = table.ready(LitePal.getDatabase());
        return db.update(EntityTable.quote(table.name), table.values(this), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes the stored row of this object; returns the rows deleted (0 when it was not stored). */
    public int delete() {
        EntityTable table = EntityTable.of(getClass());
        long id = baseObjId > 0 ? baseObjId : table.id(this);
        if (id <= 0) {
            return 0;
        }
        baseObjId = 0;
        return LitePal.delete(getClass(), id);
    }
}
