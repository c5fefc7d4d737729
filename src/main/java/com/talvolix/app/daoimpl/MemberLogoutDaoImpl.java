/*
 * Sends a request with no parameters beyond path through MemberLogoutDao and logs the raw body on
 * both outcomes. It then forwards the parsed MemberLogout to the caller's Handler, with code 2 on
 * success or 3 on failure.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.MemberLogoutDao;
import com.talvolix.app.entity.MemberLogout;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class MemberLogoutDaoImpl {
	
	private MemberLogoutDao memberLogoutDao = new MemberLogoutDao();
	private MemberLogout memberLogout;
	
	/**
	 * 2 and 3 keep these replies distinct from the 0 and 1 of MemberDailySignDaoImpl and the other
	 * classes that use those codes.
	 */
	private int successCode = 2;
	private int failureCode = 3;
	
	public void getMemberLogout(Context context,String path,final Handler handler){
		memberLogoutDao.getMemberLogout(context, path, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				Log.i("MyLog","logout---->>success--------->>"+content);
				try{
					memberLogout = JSON.parseObject(content, MemberLogout.class);
					HandlerUtil.sendMessage(successCode, memberLogout, handler);	
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				Log.i("MyLog", "logout----->>failure------>>"+content);
				try{
					// If the error body does not parse as MemberLogout, the exception is printed
					// and the handler gets no message.
					memberLogout = JSON.parseObject(content, MemberLogout.class);
					HandlerUtil.sendMessage(failureCode, memberLogout, handler);	
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
		});
	}

}
