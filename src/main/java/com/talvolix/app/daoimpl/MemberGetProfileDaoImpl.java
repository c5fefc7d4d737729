/*
 * Loads the profile for uid through MemberGetProfileDao and aims to always hand the caller's
 * Handler a MemberGetProfile. Whenever the reply cannot be used, it falls back to the bundled JSON
 * in ApiJson.member_get_profile. Success, parse failure and HTTP failure all send the same code 0,
 * so the receiver cannot tell a server profile from the default by its code.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.api.ApiJson;
import com.talvolix.app.dao.MemberGetProfileDao;
import com.talvolix.app.entity.MemberGetProfile;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class MemberGetProfileDaoImpl {
	
	private MemberGetProfileDao member_get_profile_dao = new MemberGetProfileDao();
	private MemberGetProfile member_get_profile;
	
	/**
	 * The only code this class sends; there is no separate failure code.
	 */
	private int code = 0;
	
	/**
	 * The last JSON text parsed: either the server body or, after an error, the fallback.
	 */
	private String json_str;
	
	public void getMemberGetProfile(Context context,String path,String uid,final Handler handler){
		member_get_profile_dao.getMemberGetProfile(context, path,uid, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				json_str = content;
				Log.i("MyLog","success--------->>"+json_str);
				try{
					member_get_profile = JSON.parseObject(json_str, MemberGetProfile.class);
					HandlerUtil.sendMessage(code, member_get_profile, handler);
				}catch(Exception e){
					e.printStackTrace();
					// unparsable response: fall back to the bundled default profile json
					json_str = ApiJson.member_get_profile;
					Log.i("MyLog","failure------------>>"+json_str);
					// This parse is outside any try, so if the bundled JSON fails to parse, the
					// exception leaves onSuccess and no message is sent.
					member_get_profile = JSON.parseObject(json_str, MemberGetProfile.class);
					HandlerUtil.sendMessage(code, member_get_profile, handler);
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// request failed: fall back to the bundled default profile json
				json_str = ApiJson.member_get_profile;
				Log.i("MyLog","failure------------>>"+json_str);
				// The response body in content is not read, so every failure gets the same default.
				member_get_profile = JSON.parseObject(json_str, MemberGetProfile.class);
				HandlerUtil.sendMessage(code, member_get_profile, handler);
			}
			
		});
	}

}
