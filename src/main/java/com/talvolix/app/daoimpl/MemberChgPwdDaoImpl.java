/*
 * Sends uid with the old and new passwords through MemberChgPwdDao and reports the parsed
 * MemberChangePassword reply to the caller's Handler. Unlike most classes here, every path ends in
 * a message. That message is code 0 with the entity, or code 1 with either the parsed error entity
 * or, when parsing fails, null.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.MemberChgPwdDao;
import com.talvolix.app.entity.MemberChangePassword;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class MemberChgPwdDaoImpl {
	
	private MemberChgPwdDao memberChgPwdDao = new MemberChgPwdDao();
	private MemberChangePassword memberChgPwd;
	
	private int successCode = 0;
	private int failureCode = 1;
	
	public void postMemberChgPwd(Context context,String path,String uid,String oldPassword,String newPassword,final Handler handler){
		memberChgPwdDao.postMemberChgPwd(context, path, uid, oldPassword, newPassword, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				// A reply that cannot be parsed sends code 1 with no entity.
				try{
					// Any body that parses yields code 0, even if its fields describe a rejected
					// change, because this class does not inspect them.
					memberChgPwd = JSON.parseObject(content,MemberChangePassword.class);
					HandlerUtil.sendMessage(successCode, memberChgPwd, handler);					
				}catch(Exception e){
					e.printStackTrace();
					HandlerUtil.sendMessage(failureCode, null, handler);
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				try{
					memberChgPwd = JSON.parseObject(content, MemberChangePassword.class);
					HandlerUtil.sendMessage(failureCode, memberChgPwd, handler);					
				}catch(Exception e){
					e.printStackTrace();
					// Code 1 can therefore carry either a MemberChangePassword or null.
					HandlerUtil.sendMessage(failureCode, null, handler);
				}
			}
			
		});
	}

}
