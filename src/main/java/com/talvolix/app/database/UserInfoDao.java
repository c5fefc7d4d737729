/*
 * Saves user records in table_userinfo and reads one back, through a lazily created shared
 * instance and BaseDao's insert and query helpers.
 */
package com.talvolix.app.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.talvolix.app.model.UserInfo;

/**
 * 保存用户信息相关数据库表跌倒
 */
public class UserInfoDao extends BaseDao {

    private static UserInfoDao mThis;

    public static UserInfoDao getInstance() {
        if (mThis == null) {
            mThis = new UserInfoDao();
        }
        return mThis;
    }

    /**
     * 保存用户信息到数据库
     *
     * @param userinfo
     */
    public void insertUserInfo(UserInfo userinfo) {
        ContentValues values = new ContentValues();
        // userId is the table's primary key, so at most one row exists for each id.
        values.put(DBConstants.USERINFO.USERID, userinfo.getId());
        values.put(DBConstants.USERINFO.USERNAME, userinfo.getName());
        values.put(DBConstants.USERINFO.USERADDRESS, userinfo.getLocation());

        doInsert(DBConstants.DB_TABLE.TABLE_USERINFO, values);
    }

    /**
     * 从数据库获取用户信息
     *
     * @return
     */
    public UserInfo doQueryUserInfo() {
        String sql = "select * from " + DBConstants.DB_TABLE.TABLE_USERINFO;
        Cursor cursor = doQuery(sql);
        UserInfo userInfo = new UserInfo();
        // With no where clause, only the first row returned is read, with indexes 0 to 2 as id,
        // name and address in create order. An empty table gives a UserInfo with unset fields
        // rather than null.
        if (cursor.moveToFirst()) {
            userInfo.setId(cursor.getString(0));
            userInfo.setName(cursor.getString(1));
            userInfo.setLocation(cursor.getString(2));
        }
        cursor.close();

        return userInfo;
    }

}
