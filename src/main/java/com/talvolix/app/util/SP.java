package com.talvolix.app.util;

/**
 * App settings kept in the shared preferences file "sp"; SP__Treasure implements it and
 * Treasure.get(context, SP.class) returns that implementation.
 */
public interface SP {
    int getTextSizeIndex();

    void setTextSizeIndex(int place);

    /** The older article screen's text zoom (75, 100, 120 or 150). */
    int getTextSize();

    void setTextSize(int size);

    boolean isAgreePrivacy();

    void setAgreePrivacy(boolean agree);

    long getLastIgnore();

    void setLastIgnore(long time);

    int getLastVersion();

    void setLastVersion(int version);

    String getSplashJson();

    void setSplashJson(String json);

    String getRuntimeInfo();

    void setRuntimeInfo(String json);

    String getSearchHistory();

    void setSearchHistory(String history);

    String getArToken();

    void setArToken(String token);
}
