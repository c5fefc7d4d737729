/*
 * Names the database file, its schema version, and every table and column that TalvoLixDBHelper
 * creates and the DAOs read and write. Nested interfaces group the column names by table, so a
 * changed constant changes both the schema and the queries.
 */
package com.talvolix.app.database;

/**
 * 数据库相关常量
 */
public interface DBConstants {

    public static final String DB_NAME = "TALVOLIX.DB";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database, which drops all
     * five tables and rebuilds them empty.
     */
    public static final int DB_VERSION = 1;

    public interface DB_TABLE {

        public static final String TABLE_USERINFO = "table_userinfo";
        public static final String TABLE_NEWS = "table_news";
        public static final String TABLE_BAOLIAO = "table_baoliao";
        public static final String TABLE_NEWSDETAIL = "table_newsdetail";
        public static final String TABLE_IMAGELIST = "tab_imagelist";

    }

    public interface USERINFO {
        public static final String USERID = "userId";
        public static final String USERNAME = "userName";
        public static final String USERADDRESS = "userAddress";
    }

    /**
     * These are declared in the same order as the create statement, which fixes the cursor indexes
     * NewsDao reads: newsId is 0 and newsComments is 5.
     */
    public interface NEWS {
        public static final String NEWSID = "newsId";
        public static final String NEWSTITLE = "newsTitle";
        public static final String NEWSCONTENT = "newsContent";
        public static final String NEWSIMAGEURL = "newsImageUrl";
        public static final String NEWSLINK = "newsLink";
        public static final String NEWSCOMMENTS = "newsComments";
        public static final String NEWSPARENTID = "newsParentId";
    }

    public interface BAOLIAO {
        public static final String BAOLIAOCONTENT = "baoLiaoContent";
        public static final String BAOLIAOTIME = "baoLiaoTime";
    }

    public interface NEWSDETAIL {
        public static final String NEWSID = "newsId";
        public static final String NEWSDETAILTITLE = "newsDetailTitle";
        public static final String NEWSDETAILCONTENT = "newsDetailContent";
        public static final String NEWSSOURCE = "newsSource";
        public static final String NEWSPUBDATE = "newsPubDate";

    }

    /**
     * NEWSID holds the same string as NEWS.NEWSID and NEWSDETAIL.NEWSID, so rows in the three
     * tables are matched by one newsId value.
     */
    public interface IMAGELIST {
        public static final String NEWSID = "newsId";
        public static final String NEWSIMAGEURL = "newsImageUrl";
        public static final String NEWSIMAGECONTENT = "newsImageContent";
    }

}
