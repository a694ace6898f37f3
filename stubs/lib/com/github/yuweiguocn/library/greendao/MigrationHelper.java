// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper,
// not served by Maven Central): only migrate(Database, Class...), written for DbOpenHelper.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Brings tables to the layout of their DAO class while keeping the rows: each table is copied
 * aside, recreated by the DAO's own createTable, and the columns both layouts share are copied
 * back. A column the old table lacks gets NULL, or 0 / '' where the new column is NOT NULL. A
 * table that did not exist yet is simply created.
 */
public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            migrateTable(db, daoClass);
        }
    }

    private static void migrateTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        String table = new DaoConfig(db, daoClass).tablename;
        List<String[]> oldColumns = columns(db, table);
        if (oldColumns.isEmpty()) {
            callStatic(daoClass, "createTable", db, true);
            return;
        }
        String temp = table + TEMP_SUFFIX;
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
        callStatic(daoClass, "dropTable", db, true);
        callStatic(daoClass, "createTable", db, false);

        List<String> oldNames = new ArrayList<>();
        for (String[] column : oldColumns) {
            oldNames.add(column[0]);
        }
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        for (String[] column : columns(db, table)) {
            String name = column[0];
            String value;
            if (oldNames.contains(name)) {
                value = "\"" + name + "\"";
            } else if ("1".equals(column[2])) {
                value = column[1].toUpperCase().contains("TEXT") ? "''" : "0";
            } else {
                continue;
            }
            if (into.length() > 0) {
                into.append(',');
                select.append(',');
            }
            into.append('"').append(name).append('"');
            select.append(value);
        }
        db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
        db.execSQL("DROP TABLE \"" + temp + "\"");
    }

    /**
     * Name, declared type and NOT NULL flag ("1" or "0") of each column; empty when the table
     * does not exist.
     */
    private static List<String[]> columns(Database db, String table) {
        List<String[]> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                list.add(new String[]{cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("type")),
                        cursor.getString(cursor.getColumnIndex("notnull"))});
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static void callStatic(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            Method method = daoClass.getDeclaredMethod(name, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(daoClass.getName() + "." + name, e);
        }
    }
}
