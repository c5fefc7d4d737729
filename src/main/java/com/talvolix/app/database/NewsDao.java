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
     * Created on the first call and reused on every later call.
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
     * @param id
     */
    public synchronized void insertNews(News news, String id) {
        ContentValues values = new ContentValues();
        values.put(DBConstants.NEWS.NEWSID, news.getId());
        values.put(DBConstants.NEWS.NEWSTITLE, news.getNewsTitle());
        values.put(DBConstants.NEWS.NEWSCONTENT, news.getNewsContent());
        values.put(DBConstants.NEWS.NEWSIMAGEURL, news.getNewsImageUrl());
        values.put(DBConstants.NEWS.NEWSLINK, news.getLink());
        values.put(DBConstants.NEWS.NEWSCOMMENTS, news.getComments());
        values.put(DBConstants.NEWS.NEWSPARENTID, id);

        doInsert(DBConstants.DB_TABLE.TABLE_NEWS, values);
    }

    /**
     * 保存新闻列表
     *
     * @param newsList
     * @param id
     */
    public synchronized void insertNewsList(List<News> newsList, String id) {
        int size = newsList.size();
        for (int i = 0; i < size; i++) {
            ContentValues values = new ContentValues();
            values.put(DBConstants.NEWS.NEWSID, newsList.get(i).getId());
            values.put(DBConstants.NEWS.NEWSTITLE, newsList.get(i).getNewsTitle());
            values.put(DBConstants.NEWS.NEWSCONTENT, newsList.get(i).getNewsContent());
            values.put(DBConstants.NEWS.NEWSIMAGEURL, newsList.get(i).getNewsImageUrl());
            values.put(DBConstants.NEWS.NEWSLINK, newsList.get(i).getLink());
            values.put(DBConstants.NEWS.NEWSCOMMENTS, newsList.get(i).getComments());
            values.put(DBConstants.NEWS.NEWSPARENTID, id);

            doInsert(DBConstants.DB_TABLE.TABLE_NEWS, values);
        }
    }

    /**
     * 获得新闻列表
     *
     * @param sdId
     * @return
     */
    public synchronized ArrayList<News> doQueryNewsList(String sdId) {
        // 作为字符串字面量拼接，转义单引号
        String sql = "select * from " + DBConstants.DB_TABLE.TABLE_NEWS
                + " where " + DBConstants.NEWS.NEWSPARENTID + "='"
                + String.valueOf(sdId).replace("'", "''") + "'";

        // A quote is doubled, so a'b is sent as 'a''b'. A null sdId becomes the text 'null' and
        // never matches rows stored with a null parent id.
        Cursor cursor = doQuery(sql);

        ArrayList<News> newsList = new ArrayList<News>();
        while (cursor.moveToNext()) {
            News newsContent = new News();
            // Indexes 0 to 5 follow the create order; column 6, the parent id, is not read back.
            newsContent.setId(cursor.getString(0));
            newsContent.setNewsTitle(cursor.getString(1));
            newsContent.setNewsContent(cursor.getString(2));
            newsContent.setNewsImageUrl(cursor.getString(3));
            newsContent.setLink(cursor.getString(4));
            newsContent.setComments(cursor.getString(5));
            newsList.add(newsContent);
        }
        cursor.close();
        return newsList;
    }

    /**
     * 刪除新聞列表
     *
     * @param key
     * @param values
     */
    public synchronized void deleteNewsList(String key, String values) {
        // The single column name and value are wrapped into the arrays doDelete takes.
        String[] tmpKey = {key};
        String[] tmpVal = {values};
        doDelete(DBConstants.DB_TABLE.TABLE_NEWS, tmpKey, tmpVal);
    }

}
