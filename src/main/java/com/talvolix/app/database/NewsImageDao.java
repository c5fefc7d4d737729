/*
 * Keeps the image list of each news item in tab_imagelist, one row per image tagged with the news
 * id, and reads the list back by that id. One lazily created instance is shared, and both data
 * methods are synchronized on it.
 */
package com.talvolix.app.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.talvolix.app.model.BigPictureMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存新闻图片相关数据库跌倒
 */
public class NewsImageDao extends BaseDao {

    private static NewsImageDao mThis;

    public static NewsImageDao getInstance() {
        if (mThis == null) {
            mThis = new NewsImageDao();
        }
        return mThis;
    }

    /**
     * 保存新闻图片列表
     *
     * @param imageList
     * @param newsId
     */
    public synchronized void insertBigPictureMessage(List<BigPictureMessage> imageList, String newsId) {
        int len = imageList.size();
        for (int i = 0; i < len; i++) {
            ContentValues values = new ContentValues();
            // Every row from one call gets the same newsId. Nothing is removed first, so saving a
            // list again adds its rows a second time.
            values.put(DBConstants.IMAGELIST.NEWSID, newsId);
            values.put(DBConstants.IMAGELIST.NEWSIMAGEURL, imageList.get(i).getImageUrl());
            values.put(DBConstants.IMAGELIST.NEWSIMAGECONTENT, imageList.get(i).getDescription());

            doInsert(DBConstants.DB_TABLE.TABLE_IMAGELIST, values);
        }
    }

    /**
     * 获取新闻图片列表
     *
     * @param newsId
     * @return
     */
    public synchronized ArrayList<BigPictureMessage> doQueryBigPictureMessage(String newsId) {
        // 作为字符串字面量拼接，转义单引号
        String sql = "select * from " + DBConstants.DB_TABLE.TABLE_IMAGELIST
                + " where " + DBConstants.IMAGELIST.NEWSID + "='"
                + String.valueOf(newsId).replace("'", "''") + "'";
        Cursor cursor = doQuery(sql);
        ArrayList<BigPictureMessage> imageList = new ArrayList<BigPictureMessage>();
        while (cursor.moveToNext()) {
            BigPictureMessage bigPicture = new BigPictureMessage();
            // Position 0 is newsId, which the caller already holds, so only the url at 1 and the
            // description at 2 are read; no match gives an empty list.
            bigPicture.setImageUrl(cursor.getString(1));
            bigPicture.setDescription(cursor.getString(2));
            imageList.add(bigPicture);
        }
        cursor.close();

        return imageList;
    }
}
