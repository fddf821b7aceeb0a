/*
 * Opens the database through greenDAO's generated OpenHelper and, on any schema version change,
 * hands the database to MigrationHelper to migrate the Record table.
 */
package com.ralsatro.searchs.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralsatro.searchs.gen.DaoMaster;
import com.ralsatro.searchs.gen.RecordDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Both overloads ignore the version numbers, so every upgrade runs the same migration of
     * RecordDao's table, whichever database form the framework passes in.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, RecordDao.class);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, RecordDao.class);
    }

}
