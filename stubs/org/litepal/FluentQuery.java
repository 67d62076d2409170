// Stand-in for LitePal's org.litepal.FluentQuery, which no registry serves: the chained query
// (select / where / order / limit / offset, then find / findFirst / count) on android.database.sqlite.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.litepal.crud.EntityTable;

import java.util.Arrays;
import java.util.List;

/**
 * Builds one SQL query from the chained calls, whose values are kept on this object, then runs it
 * on the entity's table, which EntityTable creates when first needed and turns rows back into
 * objects; count uses only the where clause and ignores select, order, limit and offset.
 */
public class FluentQuery {
    private String[] columns;
    private String where;
    private String[] whereArgs;
    private String orderBy;
    private int limit = -1;
    private int offset = -1;

    /** Only these fields are read (plus id); the others keep their default values. */
    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    /** conditions[0] is an SQL where clause with '?' and the rest are its values; empty or null means no filter. */
    public FluentQuery where(String... conditions) {
        if (conditions == null || conditions.length == 0 || TextUtils.isEmpty(conditions[0])) {
            where = null;
            whereArgs = null;
        } else {
            where = conditions[0];
            whereArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        }
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, limitClause(limit));
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, limitClause(1));
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        EntityTable table = EntityTable.of(modelClass);
        SQLiteDatabase db = table.ready(LitePal.getDatabase());
        String sql = "SELECT COUNT(*) FROM \"" + table.name + "\"" + (where == null ? "" : " WHERE " + where);
        try (Cursor c = db.rawQuery(sql, whereArgs)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private String limitClause(int count) {
        if (count < 0 && offset <= 0) return null;
        return (offset > 0 ? offset + "," : "") + count;
    }

    private <T> List<T> query(Class<T> modelClass, String limitClause) {
        EntityTable table = EntityTable.of(modelClass);
        SQLiteDatabase db = table.ready(LitePal.getDatabase());
        String[] cols = null;
        if (columns != null && columns.length > 0) {
            cols = new String[columns.length + 1];
            cols[0] = "\"id\"";
            for (int i = 0; i < columns.length; i++) {
                cols[i + 1] = "\"" + columns[i] + "\"";
            }
        }
        try (Cursor c = db.query("\"" + table.name + "\"", cols, where, whereArgs, null, null, orderBy, limitClause)) {
            return table.read(c);
        }
    }
}
