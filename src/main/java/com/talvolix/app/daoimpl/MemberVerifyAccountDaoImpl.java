/*
 * Fetches a member's verification account by uid through MemberVerifyAccountDao and delivers a
 * MemberVerifyAccount to the caller's Handler with code 0. When the reply parses, that object is
 * sent. When parsing throws or the request fails, the default JSON in
 * ApiJson.member_verify_account is parsed and sent instead. Because every outcome uses code 0, the
 * caller cannot tell a real answer from the default by the code.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.api.ApiJson;
import com.talvolix.app.dao.MemberVerifyAccountDao;
import com.talvolix.app.entity.MemberVerifyAccount;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class MemberVerifyAccountDaoImpl {
	// 执行获取用户认证账号对象Dao
	private MemberVerifyAccountDao member_verify_account_dao = new MemberVerifyAccountDao();
	
	// 定义json字符串
	private String json_str;
	
	// 定义认证账号实体类
	private MemberVerifyAccount member_verify_account;
	
	// 定义成功和失败后所传递的消息代码
	private int code = 0;
	
	/**
	 * 获取用户的认证账号信息
	 * @param url
	 * @param uid
	 */
	public void getMemberVerifyAccount(Context context, String url, String uid, final Handler handler) {
		member_verify_account_dao.getMemberVerifyAccount(context, url, uid, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				
				// json_str holds the text being parsed, and each callback overwrites it: first the
				// body, then the default if the body fails.
				json_str = content;
				
				Log.i("MyLog", "success--------->>" + json_str);
				
				try {
					member_verify_account = JSON.parseObject(json_str, MemberVerifyAccount.class);
					
					// 传递消息
					HandlerUtil.sendMessage(code, member_verify_account, handler);
				} catch (Exception e) {
					e.printStackTrace();
					
					// 解析失败时使用默认json
					json_str = ApiJson.member_verify_account;
					
					Log.i("MyLog", "failure--------->>" + json_str);
					
					// This second parse sits outside any try, so if the default JSON fails to
					// parse, the exception leaves onSuccess and no message is sent.
					member_verify_account = JSON.parseObject(json_str, MemberVerifyAccount.class);
					
					HandlerUtil.sendMessage(code, member_verify_account, handler);
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				
				// The Throwable and the failure body are not used; the default JSON stands in for
				// any failed request.
				json_str = ApiJson.member_verify_account;
				
				Log.i("MyLog", "failure--------->>" + json_str);
				
				member_verify_account = JSON.parseObject(json_str, MemberVerifyAccount.class);
				
				HandlerUtil.sendMessage(code, member_verify_account, handler);
			}			
		});
	}
}
