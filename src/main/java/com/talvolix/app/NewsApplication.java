/*
 * Process-wide holder reached through getInstance that builds the NewsConfig settings once, on
 * first request, and reads the stored user from the user table afresh on every call.
 */
package com.talvolix.app;

import com.talvolix.app.common.NewsConfig;
import com.talvolix.app.database.UserInfoDao;
import com.talvolix.app.model.UserInfo;

/**
 * What the oldest screens ask of the app: its settings (NewsConfig) and the stored user.
 */
public class NewsApplication {

    private static NewsApplication instance;
    private NewsConfig mNewsConfig;

    public static synchronized NewsApplication getInstance() {
        if (instance == null) {
            instance = new NewsApplication();
        }
        return instance;
    }

    public synchronized NewsConfig getNewsConfig() {
        if (mNewsConfig == null) {
            // Needs CZNewsApp.appContext, which CZNewsApp.onCreate sets, so call this only after
            // the application has been created.
            mNewsConfig = new NewsConfig(CZNewsApp.appContext);
        }
        return mNewsConfig;
    }

    public UserInfo getmUserInfo() {
        return UserInfoDao.getInstance().doQueryUserInfo();
    }
}
