/*
 * Issues a request through MemberDailySignDao with no parameters beyond path and forwards the
 * parsed MemberDailySign reply to the caller's Handler. The code is 0 for an HTTP success and 1
 * for a failure, and both bodies use the same type.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.MemberDailySignDao;
import com.talvolix.app.entity.MemberDailySign;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class MemberDailySignDaoImpl {
	
	private MemberDailySignDao memberDailySignDao = new MemberDailySignDao();
	private MemberDailySign memberDailySign;
	
	private int successCode = 0;
	/**
	 * These differ from the 2 and 3 of MemberLogoutDaoImpl, so one handler that serves both
	 * classes can tell their replies apart.
	 */
	private int failureCode =1;
	        
	public void getMemberDailySign(Context context,String path,final Handler handler){
		memberDailySignDao.getMemberDailySign(context, path, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				try{
					// A parse failure is only printed; no message is sent in that case.
					memberDailySign = JSON.parseObject(content, MemberDailySign.class);
					HandlerUtil.sendMessage(successCode, memberDailySign, handler);					
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				try{
					memberDailySign = JSON.parseObject(content, MemberDailySign.class);
					HandlerUtil.sendMessage(failureCode, memberDailySign, handler);					
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
		});
	}

}
