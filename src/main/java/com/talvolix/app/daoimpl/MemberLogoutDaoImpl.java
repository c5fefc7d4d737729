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
	 * Uses 2 and 3 rather than 0 and 1; keep them distinct from any other codes sent to the same
	 * Handler.
	 */
	private int successCode = 2;
	private int failureCode = 3;
	
	public void getMemberLogout(Context context,String path,final Handler handler){
		memberLogoutDao.getMemberLogout(context, path, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int arg0, String arg1) {
				super.onSuccess(arg0, arg1);
				Log.i("MyLog","logout---->>success--------->>"+arg1);
				try{
					memberLogout = JSON.parseObject(arg1, MemberLogout.class);
					HandlerUtil.sendMessage(successCode, memberLogout, handler);	
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable arg0, String arg1) {
				super.onFailure(arg0, arg1);
				// Logs the raw error body before parsing, even if the parse then fails.
				Log.i("MyLog", "logout----->>failure------>>"+arg1);
				try{
					// The failure body is parsed as MemberLogout just like a success, so only the
					// code tells the two apart.
					memberLogout = JSON.parseObject(arg1, MemberLogout.class);
					HandlerUtil.sendMessage(failureCode, memberLogout, handler);	
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
		});
	}

}
