/*
 * Posts pid through FavoriteDelDao and forwards the parsed FavoriteDel reply to the caller's
 * Handler, with code 2 on success or 3 on failure. Before parsing, the success body is also copied
 * into json_str and logged.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.FavoriteDelDao;
import com.talvolix.app.entity.FavoriteDel;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class FavoriteDelDaoImpl {
	
	private FavoriteDelDao favorite_del_dao = new FavoriteDelDao();
	private FavoriteDel favorite_del;
	
	private int successcode = 2;
	private int failurecode = 3;
	/**
	 * Keeps the raw body of the last successful reply; the failure path does not set it.
	 */
	private String json_str;
	
	public void postFavoriteDel(Context context,String path,String pid,final Handler handler){
		favorite_del_dao.postFavoriteDel(context, path,pid, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				json_str = content;
				Log.i("MyLog", "favoritedel------>>success--------->>"+json_str);
				try{
					favorite_del = JSON.parseObject(json_str, FavoriteDel.class);
					HandlerUtil.sendMessage(successcode, favorite_del, handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				try{
					// Failure parsing reads content directly rather than json_str. A parse
					// exception is printed, and no message is sent.
					favorite_del = JSON.parseObject(content, FavoriteDel.class);
					HandlerUtil.sendMessage(failurecode, favorite_del, handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
		});
	}

}
