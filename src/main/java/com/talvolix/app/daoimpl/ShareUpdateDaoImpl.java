/*
 * Sends a share-count request for a topic id and share type through ShareUpdateDao and reports a
 * ShareUpdate to the caller's Handler with code 0. A reply that parses is sent as is. If parsing
 * throws or the request fails, ApiJson.share_update is parsed and sent in its place, so success,
 * default and failure all arrive with the same code.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.api.ApiJson;
import com.talvolix.app.dao.ShareUpdateDao;
import com.talvolix.app.entity.ShareUpdate;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

/** 
 * 分享统计的DaoImpl类
 */
public class ShareUpdateDaoImpl {
	// 分享统计Dao对象
	private ShareUpdateDao share_update_dao = new ShareUpdateDao();
	
	// 定义json字符串
	private String json_str;
	
	// ShareUpdate分享统计实体类
	private ShareUpdate share_update;
	
	// 定义成功和失败后所传递的消息代码
	private int code = 0;
	
	/**
	 * 发送分享统计请求
	 * @param url	请求的路径
	 * @param tid	分享的主题id
	 * @param type	分享的类型
	 * @param handler	成功和失败返回的处理器
	 */
	public void postShareUpdate(Context context, String url, String tid, String type, final Handler handler) {
		share_update_dao.postShareUpdate(context, url, tid, type, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				
				// The body goes into json_str so that the log line and the parse see the same
				// text; the catch block then replaces it with the default.
				json_str = content;
				
				Log.i("MyLog", "success-------->>" + json_str);
				
				try {
					share_update = JSON.parseObject(json_str, ShareUpdate.class);
					
					// 传递消息
					HandlerUtil.sendMessage(code, share_update, handler);
				} catch (Exception e) {
					e.printStackTrace();
					
					// 解析失败时使用默认json
					json_str = ApiJson.share_update;
					
					Log.i("MyLog", "failure----------->>" + json_str);
					
					// This parse is not guarded, so a default that fails to parse throws out of
					// onSuccess and the handler gets nothing.
					share_update = JSON.parseObject(json_str, ShareUpdate.class);
					
					HandlerUtil.sendMessage(code, share_update, handler);
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				
				// The error and the failure body are ignored; only the default JSON is parsed and
				// sent.
				json_str = ApiJson.share_update;
				
				Log.i("MyLog", "failure----------->>" + json_str);
				
				share_update = JSON.parseObject(json_str, ShareUpdate.class);
				
				HandlerUtil.sendMessage(code, share_update, handler);
			}			
		});
	}
}
