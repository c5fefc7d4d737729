/*
 * Stores simple app settings in a private SharedPreferences file. Each getter reads one fixed key
 * and falls back to a default when the key is missing. Each setter writes that key with apply(),
 * which commits in the background without reporting failure. The file is either "sp" or "sp_" plus
 * a push token, depending on the constructor, so different tokens keep separate settings.
 */
package com.talvolix.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;

public class SP__Treasure implements SP {

    private SharedPreferences mPreferences;
    private SharedPreferences mConfigPreferences;

    private Converter.Factory mConverterFactory;

    public SP__Treasure(Context context, Converter.Factory converterFactory) {
        mPreferences = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
        mConverterFactory = converterFactory;
    }

    public SP__Treasure(Context context, Converter.Factory converterFactory,
															String pushToken) {
        mConverterFactory = converterFactory;
        // A null pushToken gives the file name "sp_null" through string concatenation.
        mPreferences = context.getSharedPreferences("sp_" + pushToken, Context.MODE_PRIVATE);
    }

    @Override
    public int getTextSizeIndex() {
        // The default is 1 until setTextSizeIndex stores a value.
        return mPreferences.getInt("textsizeindex", 1);
    }

    @Override
    public void setTextSizeIndex(int place) {
        mPreferences.edit().putInt("textsizeindex", place).apply();
    }

    @Override
    public int getTextSize() {
        // The default is 100 until a size is stored.
        return mPreferences.getInt("textsize", 100);
    }

    @Override
    public void setTextSize(int size) {
        mPreferences.edit().putInt("textsize", size).apply();
    }

    @Override
    public boolean isAgreePrivacy() {
        // Reads false until the user's choice has been saved.
        return mPreferences.getBoolean("agreeprivacy", false);
    }

    @Override
    public void setAgreePrivacy(boolean agree) {
        mPreferences.edit().putBoolean("agreeprivacy", agree).apply();
    }

    @Override
    public long getLastIgnore() {
        // Returns 0 when nothing has been stored yet.
        return mPreferences.getLong("lastignore", 0);
    }

    @Override
    public void setLastIgnore(long time) {
        mPreferences.edit().putLong("lastignore", time).apply();
    }

    @Override
	public int getLastVersion() {
		return mPreferences.getInt("lastversion", 0);
	}

	@Override
	public void setLastVersion(int lastversion) {
		mPreferences.edit().putInt("lastversion", lastversion).apply();
	}

    @Override
    public String getSplashJson() {
        // The string getters return null rather than an empty value when the key was never
        // written.
        return mPreferences.getString("splashjson", null);
    }

    @Override
    public void setSplashJson(String stringJson) {
        mPreferences.edit().putString("splashjson", stringJson).apply();
    }

    @Override
    public String getRuntimeInfo() {
        return mPreferences.getString("runtimeinfo", null);
    }

    @Override
    public void setRuntimeInfo(String stringJson) {
        mPreferences.edit().putString("runtimeinfo", stringJson).apply();
    }

    @Override
    public String getSearchHistory() {
        return mPreferences.getString("searchhistory", null);
    }

    @Override
    public void setSearchHistory(String value) {
        mPreferences.edit().putString("searchhistory", value).apply();
    }

    @Override
    public String getArToken() {
        return mPreferences.getString("artoken", null);
    }

    @Override
    public void setArToken(String token) {
        mPreferences.edit().putString("artoken", token).apply();
    }
}
