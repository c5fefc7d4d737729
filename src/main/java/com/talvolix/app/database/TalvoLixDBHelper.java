/*
 * Creates and upgrades the SQLite database that the DAOs in this package use, building its five
 * tables from the names in DBConstants. getInstance builds one helper from the application
 * context, opens the writable database once and keeps it in the static mDb. SQLiteOpenHelper runs
 * onCreate the first time the file is opened, or onUpgrade when DB_VERSION is higher than the
 * stored version. The upgrade path drops every table and calls onCreate again, so all cached rows
 * are lost.
 */
package com.talvolix.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvolix.app.CZNewsApp;

/**
 * 创建数据库
 *
 */
public class TalvoLixDBHelper extends SQLiteOpenHelper {

    private static TalvoLixDBHelper instance;

    /**
     * Holds the writable handle opened by getInstance; it stays null until getInstance is first
     * called.
     */
    public static SQLiteDatabase mDb = null;

    public TalvoLixDBHelper(Context context) {
        super(context, DBConstants.DB_NAME, null, DBConstants.DB_VERSION);
    }

    public static TalvoLixDBHelper getInstance(Context context) {
        if (instance == null) {
            // The passed context is not used; the helper is always built from the app context.
            instance = new TalvoLixDBHelper(CZNewsApp.appContext);
        }

        // Opening the database here is what creates or upgrades the schema, so the tables exist
        // before any caller gets the helper back.
        if (mDb == null) {
            mDb = instance.getWritableDatabase();
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All five create statements share one transaction. If any of them throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the tables made so
        // far.
        db.beginTransaction();
        try {
            // 创建用户信息表
            String sql = "create table if not exists " + DBConstants.DB_TABLE.TABLE_USERINFO + "("
                    + DBConstants.USERINFO.USERID + " text primary key,"
                    + DBConstants.USERINFO.USERNAME + " text,"
                    + DBConstants.USERINFO.USERADDRESS + " text"
                    + ")";
            db.execSQL(sql);

            // 创建新闻列表
            sql = "create table if not exists " + DBConstants.DB_TABLE.TABLE_NEWS + "("
                    + DBConstants.NEWS.NEWSID + " text,"
                    + DBConstants.NEWS.NEWSTITLE + " text,"
                    + DBConstants.NEWS.NEWSCONTENT + " text,"
                    + DBConstants.NEWS.NEWSIMAGEURL + " text,"
                    + DBConstants.NEWS.NEWSLINK + " text,"
                    + DBConstants.NEWS.NEWSCOMMENTS + " text,"
                    + DBConstants.NEWS.NEWSPARENTID + " text)";

            db.execSQL(sql);

            // 爆料文本表
            sql = "create table if not exists " + DBConstants.DB_TABLE.TABLE_BAOLIAO + "("
                    + DBConstants.BAOLIAO.BAOLIAOCONTENT + " text,"
                    + DBConstants.BAOLIAO.BAOLIAOTIME + " text)";

            db.execSQL(sql);

            // 新闻详情表
            sql = "create table if not exists " + DBConstants.DB_TABLE.TABLE_NEWSDETAIL + "("
                    + DBConstants.NEWSDETAIL.NEWSID + " text primary key,"
                    + DBConstants.NEWSDETAIL.NEWSDETAILTITLE + " text,"
                    + DBConstants.NEWSDETAIL.NEWSDETAILCONTENT + " text,"
                    + DBConstants.NEWSDETAIL.NEWSSOURCE + " text,"
                    + DBConstants.NEWSDETAIL.NEWSPUBDATE + " text)";
            db.execSQL(sql);

            // 图片列表
            sql ="create table if not exists " + DBConstants.DB_TABLE.TABLE_IMAGELIST + "("
                    + DBConstants.IMAGELIST.NEWSID + " text,"
                    + DBConstants.IMAGELIST.NEWSIMAGEURL + " text,"
                    + DBConstants.IMAGELIST.NEWSIMAGECONTENT + " text)";
            db.execSQL(sql);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table whatever oldVersion and newVersion are, then rebuilds them empty
        // through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + DBConstants.DB_TABLE.TABLE_BAOLIAO);
        db.execSQL("DROP TABLE IF EXISTS " + DBConstants.DB_TABLE.TABLE_USERINFO);
        db.execSQL("DROP TABLE IF EXISTS " + DBConstants.DB_TABLE.TABLE_NEWS);
        db.execSQL("DROP TABLE IF EXISTS " + DBConstants.DB_TABLE.TABLE_NEWSDETAIL);
        db.execSQL("DROP TABLE IF EXISTS " + DBConstants.DB_TABLE.TABLE_IMAGELIST);
        onCreate(db);
    }

    @Override
    protected void finalize() {
        // close() shuts the database this helper opened before the object is collected; errors
        // from super.finalize are printed, not thrown.
        this.close();
        try {
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
