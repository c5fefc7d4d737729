/*
 * Requests one page of a list through FavoriteListDao and converts the JSON reply into
 * FavoriteList on success or FavoriteListFailure on failure. HandlerUtil passes the result to the
 * caller's Handler with code 0 or 1, and that code tells the receiver which of the two types the
 * object is.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.FavoriteListDao;
import com.talvolix.app.entity.FavoriteList;
import com.talvolix.app.entity.FavoriteListFailure;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class FavoriteListDaoImpl {
	
	private FavoriteListDao favoriteListDao = new FavoriteListDao();
	private FavoriteList favoriteList;
	private FavoriteListFailure favoriteListFailure;
	
	private int successCode = 0;
	private int failureCode = 1;
	
	/**
	 * page is passed through as an int; nothing here checks its range.
	 */
	public void getFavoriteList(Context context,String path,int page,final Handler handler){
		favoriteListDao.getFavoriteList(context, path, page, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				Log.i("MyLog", "favoritelist----->>success---------->>"+content);
				try{
					// If the body is not valid JSON for FavoriteList, the exception is printed and
					// the handler gets no message.
					favoriteList = JSON.parseObject(content, FavoriteList.class);
					HandlerUtil.sendMessage(successCode, favoriteList, handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				try{
					favoriteListFailure = JSON.parseObject(content, FavoriteListFailure.class);
					HandlerUtil.sendMessage(failureCode, favoriteListFailure, handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}

}
