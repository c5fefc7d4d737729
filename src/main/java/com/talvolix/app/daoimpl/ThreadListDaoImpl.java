/*
 * Loads a forum's thread list through ThreadListDao, either the first request by fid or a further
 * request with max_id. On both paths a body that parses becomes a ThreadList sent with code 0. A
 * failed request, or a body that will not parse, sends the raw body string with code 1 through
 * HandlerUtil.sendFailureMessage. Both methods write the shared threadList field, which holds
 * whichever result parsed last.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvolix.app.dao.ThreadListDao;
import com.talvolix.app.entity.ThreadList;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class ThreadListDaoImpl {

	private ThreadListDao threadListDao = new ThreadListDao();
	
	private ThreadList threadList;
	// 成功和失败的编码
	private int successCode = 0;
	private int failureCode = 1;
	
	/**
	 * 首次请求新闻列表
	 * @param url
	 * @param fid
	 * @param handler
	 */
	public void getThreadListFirst(Context context, String url, String fid, final Handler handler) {
		threadListDao.getThreadListFirst(context, url, fid, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				
				Log.i("MyLog", "新闻列表为：" + content);
				
				try {
					threadList = JSON.parseObject(content, ThreadList.class);
					
					HandlerUtil.sendMessage(successCode, threadList, handler);
				} catch (Exception e) {
					// If the body does not parse, the raw body is sent with code 1, as on failure.
					e.printStackTrace();
					HandlerUtil.sendFailureMessage(failureCode, content, handler);
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				
				try {
					// Only the response body reaches the handler; the Throwable is dropped after
					// the superclass call.
					HandlerUtil.sendFailureMessage(failureCode, content, handler);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 加载更多新闻请求
	 * @param url
	 * @param fid
	 * @param max_id
	 * @param handler
	 */
	public void getThreadListMore(Context context, String url, String fid, String max_id, final Handler handler) {
		// Same flow as getThreadListFirst with max_id passed on. Both methods send the same codes
		// 0 and 1, so the caller cannot tell from the code which request produced a message.
		threadListDao.getThreadListMore(context, url, fid, max_id, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				
				Log.i("MyLog", "得到的新闻列表json为：--------->>" + content);

				try {
					// JSONObject.parseObject resolves to the same static fastjson method as
					// JSON.parseObject, so both methods parse alike.
					threadList = JSONObject.parseObject(content, ThreadList.class);
					
					// 传递消息
					HandlerUtil.sendMessage(successCode, threadList, handler);
				} catch (Exception e) {
					e.printStackTrace();
					HandlerUtil.sendFailureMessage(failureCode, content, handler);
				}
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				try {
					HandlerUtil.sendFailureMessage(failureCode, content, handler);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
