/*
 * Posts a page number and month through MemberIntegrationDao and parses the reply into
 * MemberIntegration on success or MemberIntegrationFailure on failure. The parsed object goes to
 * the caller's Handler with code 0 or 1. Parse errors are printed and send nothing.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.MemberIntegrationDao;
import com.talvolix.app.entity.MemberIntegration;
import com.talvolix.app.entity.MemberIntegrationFailure;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class MemberIntegrationDaoImpl {
	private MemberIntegrationDao memberIntegrationDao = new MemberIntegrationDao();
	private MemberIntegration memberIntegration;
	private MemberIntegrationFailure memberIntegrationFailure;
	private int successCode = 0;
	private int failureCode = 1;
	/**
	 * page and month are forwarded as given; their format is left to the dao and the server.
	 */
	public void postIntegrationList(Context context,String path,int page,String month,final Handler handler){
		 memberIntegrationDao.postIntegrationList(context, path, page,month, new AsyncHttpResponseHandler(){
			
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				try{
					memberIntegration = JSON.parseObject(content, MemberIntegration.class);
					HandlerUtil.sendMessage(successCode, memberIntegration ,handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				try{
					// Error bodies use their own type, so the code sent tells the receiver which
					// class the object is.
					memberIntegrationFailure = JSON.parseObject(content, MemberIntegrationFailure.class);
					HandlerUtil.sendMessage(failureCode, memberIntegrationFailure,handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			 
		 });
	}

}
