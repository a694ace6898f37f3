// Stand-in for Tray's AppPreferences (net.grandcentrix.tray:tray, not served by Maven Central):
// the members TrayManager calls.
package net.grandcentrix.tray;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's preferences, shared by all its processes: every value lives in one SQLite file of the
 * app and is read from it on each get, so a value put in one process is seen by the others at
 * once (SQLite's file locking keeps their writes apart). Nothing is cached in memory.
 */
public class AppPreferences {
    private static final String DATABASE = "tray.db";
    private static final String TABLE = "preferences";
    private static final String KEY = "key";
    private static final String VALUE = "value";

    private final Helper helper;

    public AppPreferences(Context context) {
        helper = new Helper(context.getApplicationContext());
    }

    public boolean put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(KEY, key);
        values.put(VALUE, value);
        try {
            return helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (SQLiteException e) {
            return false;
        }
    }

    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public String getString(String key, String defaultValue) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{VALUE}, KEY + " = ?",
                new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : defaultValue;
        } finally {
            cursor.close();
        }
    }

    /**
     * A stored value that is not "true" or "false" gives the default.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, null);
        if ("true".equals(value)) {
            return true;
        }
        if ("false".equals(value)) {
            return false;
        }
        return defaultValue;
    }

    /**
     * True when the key is gone afterwards, whether or not it was there.
     */
    public boolean remove(String key) {
        try {
            helper.getWritableDatabase().delete(TABLE, KEY + " = ?", new String[]{key});
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DATABASE, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + KEY + " TEXT PRIMARY KEY NOT NULL, " + VALUE + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
