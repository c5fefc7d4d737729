/*
 * Saves and lists the content-and-time entries of the baoliao table through the insert and query
 * helpers inherited from BaseDao. A single lazily created instance is shared. insertBaoLiao adds
 * one row per call, and doQueryBaoLiaoList reads every row back into new BaoLiao objects, in the
 * order the query returns them.
 */
package com.talvolix.app.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.talvolix.app.model.BaoLiao;

import java.util.ArrayList;

/**
 * 保存报料信息相关数据库表操作跌倒
 */
public class BaoLiaoDao extends BaseDao {

    private static BaoLiaoDao mThis;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BaoLiaoDao getInstance() {
        if (mThis == null) {
            mThis = new BaoLiaoDao();
        }
        return mThis;
    }

    /**
     * 保存报料到数据库
     *
     * @param baoliao
     */
    public void insertBaoLiao(BaoLiao baoliao) {
        ContentValues values = new ContentValues();
        values.put(DBConstants.BAOLIAO.BAOLIAOCONTENT, baoliao.getContent());
        values.put(DBConstants.BAOLIAO.BAOLIAOTIME, baoliao.getTime());

        doInsert(DBConstants.DB_TABLE.TABLE_BAOLIAO, values);
    }

    /**
     * 查询所有报料信息
     *
     * @return
     */
    public ArrayList<BaoLiao> doQueryBaoLiaoList() {
        // There is no where clause, so every stored entry is returned; an empty table gives an
        // empty list, never null.
        String sql = "select * from " + DBConstants.DB_TABLE.TABLE_BAOLIAO;
        Cursor cursor = doQuery(sql);
        ArrayList<BaoLiao> baoliaoList = new ArrayList<BaoLiao>();
        while (cursor.moveToNext()) {
            BaoLiao baoliao = new BaoLiao();
            // Indexes follow the create order in TalvoLixDBHelper: 0 is the content and 1 the
            // time. Reordering that table's columns breaks this read.
            baoliao.setContent(cursor.getString(0));
            baoliao.setTime(cursor.getString(1));
            baoliaoList.add(baoliao);
        }
        cursor.close();
        return baoliaoList;
    }

}
