// Stand-in for com.github.yuweiguocn:GreenDaoUpgradeHelper:v2.2.1 (MigrationHelper), which the
// registry does not serve. Carries greenDAO tables across a schema change: each DAO's table is
// copied to a temporary table, dropped and created again with the DAO's static dropTable/
// createTable, and the columns the old and new tables share are copied back (new NOT NULL columns
// without a default get 0 or ''); then the temporary table is dropped.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {

    public static boolean DEBUG = false;

    private static final String TAG = "MigrationHelper";
    private static final String SQLITE_MASTER = "sqlite_master";
    private static final String SQLITE_TEMP_MASTER = "sqlite_temp_master";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(new StandardDatabase(db), daoClasses);
    }

    @SafeVarargs
    public static void migrate(Database database, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        printLog("【Generate temp table】start");
        generateTempTables(database, daoClasses);
        printLog("【Drop all table】start");
        reflectMethod(database, "dropTable", true, daoClasses);
        printLog("【Create all table】start");
        reflectMethod(database, "createTable", false, daoClasses);
        printLog("【Restore data】start");
        restoreData(database, daoClasses);
        printLog("【Migrate】complete");
    }

    @SafeVarargs
    private static void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String tableName = new DaoConfig(db, daoClass).tablename;
            if (!isTableExists(db, false, tableName)) {
                printLog("【Table】" + tableName + " does not exist, skipped");
                continue;
            }
            String tempTableName = tempName(tableName);
            db.execSQL("DROP TABLE IF EXISTS " + quote(tempTableName) + ";");
            db.execSQL("CREATE TEMPORARY TABLE " + quote(tempTableName) + " AS SELECT * FROM " + quote(tableName) + ";");
            printLog("【Table】" + tableName + " copied to temp table " + tempTableName);
        }
    }

    @SafeVarargs
    private static void reflectMethod(Database db, String methodName, boolean flag,
                                      Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, flag);
                printLog("【" + methodName + "】" + daoClass.getSimpleName());
            } catch (Exception e) {
                throw new IllegalStateException(methodName + " failed for " + daoClass.getName(), e);
            }
        }
    }

    @SafeVarargs
    private static void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String tableName = new DaoConfig(db, daoClass).tablename;
            String tempTableName = tempName(tableName);
            if (!isTableExists(db, true, tempTableName)) {
                continue;
            }
            List<String> oldColumns = getColumns(db, tempTableName);
            List<String> targetColumns = new ArrayList<>();
            List<String> sourceColumns = new ArrayList<>();
            List<Object> fillValues = new ArrayList<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(tableName) + ")", null);
            try {
                int nameIndex = cursor.getColumnIndex("name");
                int typeIndex = cursor.getColumnIndex("type");
                int notNullIndex = cursor.getColumnIndex("notnull");
                int defaultIndex = cursor.getColumnIndex("dflt_value");
                while (cursor.moveToNext()) {
                    String column = cursor.getString(nameIndex);
                    if (oldColumns.contains(column)) {
                        targetColumns.add(quote(column));
                        sourceColumns.add(quote(column));
                    } else if (cursor.getInt(notNullIndex) == 1 && cursor.isNull(defaultIndex)) {
                        // A new required column: fill it with its type's zero value.
                        String type = cursor.getString(typeIndex) == null ? "" : cursor.getString(typeIndex).toUpperCase();
                        targetColumns.add(quote(column));
                        sourceColumns.add("?");
                        fillValues.add(type.contains("INT") || type.contains("REAL") || type.contains("FLOA")
                                || type.contains("DOUB") || type.contains("NUM") ? (Object) 0 : "");
                    }
                }
            } finally {
                cursor.close();
            }
            if (!targetColumns.isEmpty()) {
                String sql = "INSERT INTO " + quote(tableName) + " (" + join(targetColumns) + ") SELECT "
                        + join(sourceColumns) + " FROM " + quote(tempTableName) + ";";
                db.execSQL(sql, fillValues.toArray());
                printLog("【Restore data】to " + tableName + ": " + targetColumns);
            }
            db.execSQL("DROP TABLE " + quote(tempTableName));
        }
    }

    private static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        String master = isTemp ? SQLITE_TEMP_MASTER : SQLITE_MASTER;
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + quote(tableName) + " LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }

    private static String tempName(String tableName) {
        return tableName + "_TEMP";
    }

    /** Quotes a table or column name. */
    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static String join(List<String> parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(parts.get(i));
        }
        return builder.toString();
    }

    private static void printLog(String info) {
        if (DEBUG) {
            Log.d(TAG, info);
        }
    }
}
