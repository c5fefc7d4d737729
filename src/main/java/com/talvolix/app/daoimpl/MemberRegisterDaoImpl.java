/*
 * Sends a member registration request through MemberRegisterDao and turns the reply body into a
 * message for the caller's Handler. A successful reply is parsed as MemberRegisterSuccess and sent
 * with code 2. A failed one is parsed as MemberRegisterFailure and sent with code 3. Both go to
 * the same Handler, so the caller tells them apart only by the message code.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.MemberRegisterDao;
import com.talvolix.app.entity.MemberRegisterFailure;
import com.talvolix.app.entity.MemberRegisterSuccess;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class MemberRegisterDaoImpl {
	// 用户注册Dao类
	private MemberRegisterDao memberRegisterDao = new MemberRegisterDao();
	
	// 注册成功实体类和失败的实体类
	private MemberRegisterSuccess memberRegisterSuccess;
	private MemberRegisterFailure memberRegisterFailure;
	
	// 成功和失败的编码
	private int successCode = 2;
	private int failureCode = 3;
	
	/**
	 * 请求注册信息
	 * @param context
	 * @param url
	 * @param username
	 * @param password
	 * @param repassword
	 * @param mobile
	 * @param authcode
	 * @param inviteCode
	 * @param handler
	 */
	public void postMemberRegister(Context context, String url, String username,
			String password, String repassword, String mobile, String authcode,
			String inviteCode, final Handler handler) {
		memberRegisterDao.postMemberRegister(context, url, username, password, repassword, mobile, authcode, inviteCode, 
				new AsyncHttpResponseHandler() {					

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						
						try {
							// If the body does not parse as MemberRegisterSuccess, the trace is
							// printed and no message is sent, so the handler hears nothing for
							// this request.
							memberRegisterSuccess = JSON.parseObject(content, MemberRegisterSuccess.class);
							
							HandlerUtil.sendMessage(successCode, memberRegisterSuccess, handler);
						} catch (Exception e) {
							e.printStackTrace();
						}	
					}

					@Override
					public void onFailure(Throwable error,
							String content) {
						super.onFailure(error, content);
						
						try {
							// The error body is parsed as well, so the server's failure details
							// can reach the caller; an unparsable body leaves the handler without
							// a message.
							memberRegisterFailure = JSON.parseObject(content, MemberRegisterFailure.class);
							
							HandlerUtil.sendMessage(failureCode, memberRegisterFailure, handler);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
			
		});
	}
}
