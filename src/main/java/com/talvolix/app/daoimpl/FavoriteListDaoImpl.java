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
	private FavoriteListFailure favoriteFlist;
	
	private int successCode = 0;
	private int failureCode = 1;
	
	/**
	 * Fetches one page of favorites. The page number is passed to the Dao as given.
	 */
	public void getFavoriteList(Context context,String path,int page,final Handler handler){
		favoriteListDao.getFavoriteList(context, path, page, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int arg0, String arg1) {
				super.onSuccess(arg0, arg1);
				Log.i("MyLog", "favoritelist----->>success---------->>"+arg1);
				// A body that cannot be parsed is printed and dropped without a message.
				try{
					favoriteList = JSON.parseObject(arg1, FavoriteList.class);
					HandlerUtil.sendMessage(successCode, favoriteList, handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable arg0, String arg1) {
				super.onFailure(arg0, arg1);
				try{
					// The failure payload is a FavoriteListFailure, a different type from the
					// success payload, so the receiver must check the code before casting.
					favoriteFlist = JSON.parseObject(arg1, FavoriteListFailure.class);
					HandlerUtil.sendMessage(failureCode, favoriteFlist, handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}

}
