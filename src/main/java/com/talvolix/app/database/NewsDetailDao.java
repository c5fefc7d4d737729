/*
 * Stores one detail record per news id in table_newsdetail and reads it back by that id. A lazily
 * created instance is shared, and each data method is synchronized on it, so writes, reads and
 * deletes do not interleave.
 */
package com.talvolix.app.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.talvolix.app.model.NewsContent;

public class NewsDetailDao extends BaseDao {

    private static NewsDetailDao mThis;

    public static NewsDetailDao getInstance() {
        if (mThis == null) {
            mThis = new NewsDetailDao();
        }
        return mThis;
    }

    /**
     * 保存新闻详情到数据库
     *
     * @param newsDetail
     * @param newsId
     */
    public synchronized void insertNewsDetail(NewsContent newsDetail, String newsId) {
        ContentValues values = new ContentValues();
        // newsId is the primary key of table_newsdetail, so the table holds at most one detail row
        // for any id.
        values.put(DBConstants.NEWSDETAIL.NEWSID, newsId);
        values.put(DBConstants.NEWSDETAIL.NEWSDETAILTITLE, newsDetail.getTitle());
        values.put(DBConstants.NEWSDETAIL.NEWSDETAILCONTENT, newsDetail.getDescription());
        values.put(DBConstants.NEWSDETAIL.NEWSSOURCE, newsDetail.getSource());
        values.put(DBConstants.NEWSDETAIL.NEWSPUBDATE, newsDetail.getPubDate());

        doInsert(DBConstants.DB_TABLE.TABLE_NEWSDETAIL, values);
    }

    /**
     * 从数据库获取新闻详情
     *
     * @param newsId
     * @return
     */
    public synchronized NewsContent doQueryNewsContent(String newsId) {
        // 作为字符串字面量拼接，转义单引号
        String sql = "select * from " + DBConstants.DB_TABLE.TABLE_NEWSDETAIL
                + " where " + DBConstants.NEWSDETAIL.NEWSID + "='"
                + String.valueOf(newsId).replace("'", "''") + "'";

        // Escaping turns an id such as it's into 'it''s'; a null id is sent as the text null.
        Cursor cursor = doQuery(sql);

        // When no row matches, this returns a NewsContent with unset fields, not null. moveToFirst
        // reads only the first row, and indexes 0 to 4 follow the create order.
        NewsContent newsContent = new NewsContent();
        if (cursor.moveToFirst()) {
            newsContent.setId(cursor.getString(0));
            newsContent.setTitle(cursor.getString(1));
            newsContent.setDescription(cursor.getString(2));
            newsContent.setSource(cursor.getString(3));
            newsContent.setPubDate(cursor.getString(4));
        }
        cursor.close();

        return newsContent;
    }

    /**
     * 删除新闻详情
     *
     * @param key
     * @param value
     */
    public synchronized void deleteNewsDetail(String key, String value) {
        String[] tmpKey = {key};
        String[] tmpVal = {value};
        doDelete(DBConstants.DB_TABLE.TABLE_NEWSDETAIL, tmpKey, tmpVal);
    }
}
