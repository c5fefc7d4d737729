/*
 * Posts a page request through HistoryListDao and parses the reply into HistoryList on success or
 * HistoryListFailure on failure, then sends it to the caller's Handler under code 0 or 1. Each
 * call builds its own response handler, but both parsed results are kept in instance fields that
 * later callbacks overwrite. A parse error is only printed and sends nothing.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.HistoryListDao;
import com.talvolix.app.entity.HistoryList;
import com.talvolix.app.entity.HistoryListFailure;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class HistoryListDaoImpl {
	private HistoryListDao historyListDao = new HistoryListDao();
	private HistoryList historyList;
	private HistoryListFailure historyListFailure;
	private int successCode = 0;
	private int failureCode = 1;
	/**
	 * page arrives here as a String, unlike the int page of FavoriteListDaoImpl, and goes to the
	 * dao unchanged.
	 */
	public void postHistoryList(Context context,String path,String page,final Handler handler){
		 historyListDao.postHistoryList(context, path, page, new AsyncHttpResponseHandler(){
			
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				try{
					historyList = JSON.parseObject(content, HistoryList.class);
					HandlerUtil.sendMessage(successCode, historyList ,handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				try{
					historyListFailure = JSON.parseObject(content, HistoryListFailure.class);
					HandlerUtil.sendMessage(failureCode, historyListFailure,handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			 
		 });
	}

}
