/*
 * Opens the app's encrypted greenDAO database and offers static helpers to insert, look up and
 * clear product view records keyed by product id and member id. initDatabase must run first,
 * because it fills the static daoMaster and daoSession that every other method reaches through
 * getRecordDao. addRecord stamps each row with the IP, address, member and time read from app-wide
 * statics. queryRecord finds a row by the same product and member pairing, with -1 standing for a
 * guest in both.
 */
package com.ralsatro.searchs.database;

import android.content.Context;

import com.ralsatro.bdsdk.utils.DateUtils;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.gen.DaoMaster;
import com.ralsatro.searchs.gen.DaoSession;
import com.ralsatro.searchs.gen.RecordDao;
import com.ralsatro.searchs.ui.activity.GuideActivity;
import com.ralsatro.searchs.utils.AppUtil;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库管理类
 */

public class DbManager {

    /**
     * Static and shared by all callers, and set only by initDatabase, so calling the other methods
     * first throws a NullPointerException.
     */
    private static DaoMaster daoMaster;

    private static DaoSession daoSession;

    /**
     * Builds the helper on the application context, not the passed one, then replaces the shared
     * master and session. The returned DbManager has no state of its own.
     */
    public static DbManager initDatabase(Context context) {
        MigrationHelper.DEBUG = true;
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context.getApplicationContext(), "HomePin.db", null);
        //得到数据库
        Database db = helper.getEncryptedWritableDb("DB_PASSWORD_PLACEHOLDER");
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        return new DbManager();
    }

    public static RecordDao getRecordDao() {
        return daoSession.getRecordDao();
    }

    public static void cleanRecords(){
        getRecordDao().deleteAll();
    }

    public static Record addRecord(Long pid) {
        Record record = new Record();
        record.setProductId(pid);
        record.setIpAddress(GuideActivity.ipAddress);
        record.setAddress(HomeApp.address);
        if (HomeApp.hasLogin) {
            record.setMemberId(AppUtil.getMemberId());
        } else {
            record.setMemberId(-1L);
        }
        record.setRecordTimeStamp(DateUtils.getInstanceTime());
        getRecordDao().insert(record);
        return record;
    }

    public static Record queryRecord(Long pid) {
        long memberId = -1;
        if (HomeApp.hasLogin) {
           memberId = AppUtil.getMemberId();
        }
        Record record = null;
        try{
            QueryBuilder<Record> qb = getRecordDao().queryBuilder().where(
                    RecordDao.Properties.ProductId.eq(pid), RecordDao.Properties.MemberId.eq(memberId));
            // The query is limited to one row, so several matches return one of them and none
            // returns null.
            record = qb.limit(1).build().unique();
        } catch (Exception e) {
            // Failures are only printed, so the caller gets null just as for no match.
            e.printStackTrace();
        }
        return record;
    }
}
