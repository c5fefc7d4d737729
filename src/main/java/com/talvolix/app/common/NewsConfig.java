/*
 * Stores login tokens, user id, font setting, screen size and a news-detail flag as
 * SharedPreferences values. Each setter writes one key with commit, and each getter falls back to
 * a default. The class also lazily hands out a shared thread pool and holds a static title font
 * size.
 */
package com.talvolix.app.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewsConfig {

	private SharedPreferences pref;
	/**
	 * Static, so the value is shared by all instances and is not persisted.
	 */
	public static float titlesize=22;//标题字体大小

	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	public ExecutorService getExecutorService() {
		// A pool that was never set or has been shut down is replaced with a new fixed pool of 50
		// threads.
		if (executorService == null || executorService.isShutdown()) {
			executorService = Executors.newFixedThreadPool(50);
		}
		return executorService;
	}

	private ExecutorService executorService;

	public NewsConfig(Context context){
		 // Every key below lives in the "talvolix" preferences file.
		 pref = context.getSharedPreferences("talvolix",Context.MODE_APPEND);
	} 
	
	public String getTokenSecret(){
		return pref.getString("oauth_token_secret","");
	}
	
	public void setTokenSecret(String tokenSecret){		
		// commit writes to disk before returning, on the calling thread.
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("oauth_token_secret",tokenSecret);
		editor.commit();
	}
	
	public String getOauthToken(){
		return pref.getString("oauth_token","");
	}
	
	public void setOauthToken(String oauthToken){		
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("oauth_token",oauthToken);
		editor.commit();
	}
	
	public String getUserId(){
		return pref.getString("user_id","");
	}
	
	
	public void setUserId(String userId){		
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("user_id",userId);
		editor.commit();
	}
	
	public int getFontSet(){
		// Returns 1 until setFontSet has stored a value.
		return pref.getInt("fontSizeset", 1);
	}
	
	
	public void setFontSet(int fontSizeset){		
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("fontSizeset",fontSizeset);
		editor.commit();
	}
	
	
	public int getScreenWidth(){
		// Defaults to 480 by 800 for width and height until the setters store real sizes.
		return pref.getInt("screenWidth", 480);
	}
	
	
	public void setScreenWidth(int screenWidth){		
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("screenWidth",screenWidth);
		editor.commit();
	}
	
	
	public int getScreenHeight(){
		// The key is spelled screenHight here and in setScreenHeight; both must match for the
		// value to round-trip.
		return pref.getInt("screenHight", 800);
	}
	
	
	public void setScreenHeight(int screenHeight){		
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("screenHight",screenHeight);
		editor.commit();
	}
	
	public boolean getHomeNewsDetail(){
		return pref.getBoolean("homenewsDteatil", false);
	}
	
	public void setHomeNewsDetail(boolean homeNewsDetail){		
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("homenewsDteatil",homeNewsDetail);
		editor.commit();
	}
	
}
