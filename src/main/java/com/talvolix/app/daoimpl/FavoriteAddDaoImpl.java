/*
 * Posts pid through FavoriteAddDao and forwards the parsed FavoriteAdd reply to the caller's
 * Handler. Success and failure bodies share the FavoriteAdd type and differ only by code, 0 or 1.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.FavoriteAddDao;
import com.talvolix.app.entity.FavoriteAdd;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class FavoriteAddDaoImpl {
	
	private FavoriteAddDao favorite_add_dao = new FavoriteAddDao();
	private FavoriteAdd favorite_add;
	
	/**
	 * The values 0 and 1 here, against 2 and 3 in FavoriteDelDaoImpl, let one handler that serves
	 * both requests tell an add reply from a delete reply.
	 */
	private int successcode = 0;
	private int failurecode = 1;
	
	public void postFavoriteAdd(Context context,String path,String pid,final Handler handler){
		favorite_add_dao.postFavoriteAdd(context, path,pid, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				try{
					 // The reply is stored in a field, so a later callback on the same instance
					 // replaces it. If parsing throws, nothing is sent.
					 favorite_add = JSON.parseObject(content, FavoriteAdd.class);
					 HandlerUtil.sendMessage(successcode, favorite_add, handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				try{
					favorite_add = JSON.parseObject(content, FavoriteAdd.class);
					HandlerUtil.sendMessage(failurecode, favorite_add, handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
		});
	}

}
