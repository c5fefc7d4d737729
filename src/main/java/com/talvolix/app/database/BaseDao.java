package com.talvolix.app.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.talvolix.app.CZNewsApp;

/**
 * The table operations the DAOs share, on the app's one database.
 */
public class BaseDao {

    protected void doInsert(String table, ContentValues values) {
        TalvoLixDBHelper.getInstance(CZNewsApp.appContext);
        TalvoLixDBHelper.mDb.insert(table, null, values);
    }

    protected Cursor doQuery(String sql) {
        TalvoLixDBHelper.getInstance(CZNewsApp.appContext);
        return TalvoLixDBHelper.mDb.rawQuery(sql, null);
    }

    /** Deletes the rows where every key equals its value. */
    protected void doDelete(String table, String[] keys, String[] values) {
        TalvoLixDBHelper.getInstance(CZNewsApp.appContext);
        StringBuilder where = new StringBuilder();
        for (String key : keys) {
            where.append(where.length() == 0 ? "" : " and ").append(key).append("=?");
        }
        TalvoLixDBHelper.mDb.delete(table, where.toString(), values);
    }
}
