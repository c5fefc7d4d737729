/*
 * Caches news items in table_news and tags each row with a parent id, so one list can be read back
 * or deleted apart from the others. One lazily created instance is shared, and every data method
 * is synchronized on it, so inserts, queries and deletes through this DAO run one at a time. Rows
 * are written through BaseDao's doInsert and read with a raw select whose cursor is mapped by
 * column position.
 */
package com.talvolix.app.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.talvolix.app.model.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存新闻数据库表操作跌倒
 */
public class NewsDao extends BaseDao {

    private static NewsDao mThis;

    /**
     * The first call creates the instance; later calls return it.
     */
    public static NewsDao getInstance() {
        if (mThis == null) {
            mThis = new NewsDao();
        }
        return mThis;
    }

    /**
     * 保存单条新闻
     *
     * @param news
     * @param parentId
     */
    public synchronized void insertNews(News news, String parentId) {
        ContentValues values = new ContentValues();
        values.put(DBConstants.NEWS.NEWSID, news.getId());
        values.put(DBConstants.NEWS.NEWSTITLE, news.getNewsTitle());
        values.put(DBConstants.NEWS.NEWSCONTENT, news.getNewsContent());
        values.put(DBConstants.NEWS.NEWSIMAGEURL, news.getNewsImageUrl());
        values.put(DBConstants.NEWS.NEWSLINK, news.getLink());
        values.put(DBConstants.NEWS.NEWSCOMMENTS, news.getComments());
        // The parent id is the only column doQueryNewsList filters on, so rows saved under a
        // different id are not returned for this one.
        values.put(DBConstants.NEWS.NEWSPARENTID, parentId);

        doInsert(DBConstants.DB_TABLE.TABLE_NEWS, values);
    }

    /**
     * 保存新闻列表
     *
     * @param newsList
     * @param parentId
     */
    public synchronized void insertNewsList(List<News> newsList, String parentId) {
        int size = newsList.size();
        // Each item is a separate doInsert call, with no transaction here; an empty list writes
        // nothing. table_news has no key, so rows whose id is already stored are added again
        // rather than replaced.
        for (int i = 0; i < size; i++) {
            ContentValues values = new ContentValues();
            values.put(DBConstants.NEWS.NEWSID, newsList.get(i).getId());
            values.put(DBConstants.NEWS.NEWSTITLE, newsList.get(i).getNewsTitle());
            values.put(DBConstants.NEWS.NEWSCONTENT, newsList.get(i).getNewsContent());
            values.put(DBConstants.NEWS.NEWSIMAGEURL, newsList.get(i).getNewsImageUrl());
            values.put(DBConstants.NEWS.NEWSLINK, newsList.get(i).getLink());
            values.put(DBConstants.NEWS.NEWSCOMMENTS, newsList.get(i).getComments());
            values.put(DBConstants.NEWS.NEWSPARENTID, parentId);

            doInsert(DBConstants.DB_TABLE.TABLE_NEWS, values);
        }
    }

    /**
     * 获得新闻列表
     *
     * @param parentId
     * @return
     */
    public synchronized ArrayList<News> doQueryNewsList(String parentId) {
        // 作为字符串字面量拼接，转义单引号
        String sql = "select * from " + DBConstants.DB_TABLE.TABLE_NEWS
                + " where " + DBConstants.NEWS.NEWSPARENTID + "='"
                + String.valueOf(parentId).replace("'", "''") + "'";

        // A quote is doubled, so a'b is sent as 'a''b'. A null parentId becomes the text 'null' and
        // never matches rows stored with a null parent id.
        Cursor cursor = doQuery(sql);

        ArrayList<News> newsList = new ArrayList<News>();
        while (cursor.moveToNext()) {
            News news = new News();
            // Positions 0 to 5 follow the create order in TalvoLixDBHelper; position 6, the parent
            // id, is not read back.
            news.setId(cursor.getString(0));
            news.setNewsTitle(cursor.getString(1));
            news.setNewsContent(cursor.getString(2));
            news.setNewsImageUrl(cursor.getString(3));
            news.setLink(cursor.getString(4));
            news.setComments(cursor.getString(5));
            newsList.add(news);
        }
        cursor.close();
        return newsList;
    }

    /**
     * 刪除新聞列表
     *
     * @param key
     * @param value
     */
    public synchronized void deleteNewsList(String key, String value) {
        // Wraps the single column name and value into the parallel arrays doDelete takes; key must
        // be a table_news column name such as DBConstants.NEWS.NEWSPARENTID.
        String[] tmpKey = {key};
        String[] tmpVal = {value};
        doDelete(DBConstants.DB_TABLE.TABLE_NEWS, tmpKey, tmpVal);
    }

}
