// Stand-in for LitePal's table mapping (org.litepal.tablemanager / crud internals), which no registry
// serves: maps an entity class to one SQLite table and its rows back to objects, by reflection.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One table per entity class: the table is the lowercase simple class name, the columns are the
 * class's own non-static, non-transient fields of plain types (up to LitePalSupport), and the
 * {@code id} field is the row id. Date is stored as epoch milliseconds and boolean as 0/1; other
 * field types (lists, objects) are not stored. Internal to the stand-in.
 */
public final class EntityTable {
    private static final Map<Class<?>, EntityTable> TABLES = new HashMap<>();

    public final String name;
    /** Stored fields, the id field excluded. */
    final List<Field> fields = new ArrayList<>();
    /** The {@code id} field (long or Long), or null when the entity has none. */
    final Field idField;
    private final Class<?> type;
    /** Databases this table has been created in (a new database file after LitePal.initialize). */
    private final Set<SQLiteDatabase> createdIn = Collections.newSetFromMap(new java.util.WeakHashMap<>());

    private EntityTable(Class<?> type) {
        this.type = type;
        this.name = type.getSimpleName().toLowerCase(Locale.ROOT);
        Field id = null;
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) {
                    continue;
                }
                if (!seen.add(f.getName().toLowerCase(Locale.ROOT))) {
                    continue;
                }
                f.setAccessible(true);
                if (f.getName().equals("id") && (f.getType() == long.class || f.getType() == Long.class)) {
                    id = f;
                } else {
                    fields.add(f);
                }
            }
        }
        this.idField = id;
    }

    public static synchronized EntityTable of(Class<?> type) {
        EntityTable t = TABLES.get(type);
        if (t == null) {
            t = new EntityTable(type);
            TABLES.put(type, t);
        }
        return t;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }

    /** Creates the table when first needed; columns the entity gained later are added. */
    public synchronized SQLiteDatabase ready(SQLiteDatabase db) {
        if (createdIn.contains(db)) {
            return db;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name))
                .append(" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields) {
            sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + quote(name) + ")", null)) {
            while (c.moveToNext()) {
                existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
        }
        for (Field f : fields) {
            if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + quote(name) + " ADD COLUMN " + quote(f.getName()) + ' ' + sqlType(f.getType()));
            }
        }
        createdIn.add(db);
        return db;
    }

    /** The stored fields of {@code entity} as column values (id excluded; nulls kept). */
    ContentValues values(Object entity) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields) {
                Object v = f.get(entity);
                String col = f.getName();
                if (v == null) cv.putNull(col);
                else if (v instanceof String) cv.put(col, (String) v);
                else if (v instanceof Date) cv.put(col, ((Date) v).getTime());
                else if (v instanceof Boolean) cv.put(col, ((Boolean) v) ? 1 : 0);
                else if (v instanceof Integer) cv.put(col, (Integer) v);
                else if (v instanceof Long) cv.put(col, (Long) v);
                else if (v instanceof Double) cv.put(col, (Double) v);
                else if (v instanceof Float) cv.put(col, (Float) v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    long id(Object entity) {
        try {
            Object v = idField == null ? null : idField.get(entity);
            return v == null ? 0 : (Long) v;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    void setId(Object entity, long id) {
        if (idField == null) return;
        try {
            idField.set(entity, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds one object per row; fields whose column is not in the cursor keep their defaults. */
    @SuppressWarnings("unchecked")
    public <T> List<T> read(Cursor cursor) {
        Map<String, Integer> index = new HashMap<>();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            index.put(cursor.getColumnName(i).toLowerCase(Locale.ROOT), i);
        }
        List<T> out = new ArrayList<>();
        try {
            Constructor<?> ctor;
            try {
                ctor = type.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(type.getName() + " needs a no-argument constructor to be read from the database", e);
            }
            ctor.setAccessible(true);
            while (cursor.moveToNext()) {
                Object obj = ctor.newInstance();
                Integer idCol = index.get("id");
                if (idCol != null) {
                    long id = cursor.getLong(idCol);
                    setId(obj, id);
                    ((LitePalSupport) obj).baseObjId = id;
                }
                for (Field f : fields) {
                    Integer col = index.get(f.getName().toLowerCase(Locale.ROOT));
                    if (col == null || cursor.isNull(col)) continue;
                    f.set(obj, column(cursor, col, f.getType()));
                }
                out.add((T) obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static Object column(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return new Date(c.getLong(i)); // Date
    }
}
