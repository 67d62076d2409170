// Stand-in for LitePal (org.litepal.LitePal), which no registry serves: a small ORM on
// android.database.sqlite with only the members this app calls. The database is "litepal.db"
// in the app's databases directory; one table per entity class (see crud.EntityTable).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.EntityTable;


public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    /** Keeps the application context; the database opens when first used. */
    public static synchronized void initialize(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (helper != null && context != app) {
            helper.close();
            helper = null;
        }
        context = app;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are created when first needed
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        return new FluentQuery().where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }

    /** Deletes the row with this id; returns the rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return deleteAll(modelClass, "id = ?", String.valueOf(id));
    }

    /** Deletes the rows matching conditions (clause then values); none given deletes all. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        EntityTable table = EntityTable.of(modelClass);
        SQLiteDatabase db = table.ready(getDatabase());
        String where = conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].isEmpty() ? null : conditions[0];
        String[] args = where != null && conditions.length > 1 ? java.util.Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db.delete("\"" + table.name + "\"", where, args);
    }
}
