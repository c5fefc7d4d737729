/*
 * Posts a down-vote for a topic id through ThreadVoteDownDao and reports the parsed ThreadVoteDown
 * to the caller's Handler. Success is sent with code 4 and failure with code 5. Both bodies are
 * parsed into the same entity type. If a body fails to parse, the trace is printed and no message
 * is sent.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.ThreadVoteDownDao;
import com.talvolix.app.entity.ThreadVoteDown;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class ThreadVoteDownDaoImpl {
	// Dao对象
	private ThreadVoteDownDao threadVoteDownDao = new ThreadVoteDownDao();
	
	// 投反对票结果实体
	private ThreadVoteDown threadVoteDown;
	
	// 成功失败的代码
	private int successCode = 4;
	/**
	 * Codes 4 and 5 differ from the up-vote's 2 and 3, so one Handler can tell the two vote
	 * results apart.
	 */
	private int failureCode = 5;
	
	/**
	 * 发出请求对主题投反对票
	 * @param url 请求的路径
	 * @param tid 主题的id
	 * @param handler
	 */
	public void postThreadVoteDown(Context context, String url, String tid, final Handler handler) {
		threadVoteDownDao.postThreadVoteDown(context, url, tid, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				try {
					threadVoteDown = JSON.parseObject(content, ThreadVoteDown.class);
					
					HandlerUtil.sendMessage(successCode, threadVoteDown, handler);
				} catch (Exception e) {
					e.printStackTrace();
				}	
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				
				try {
					threadVoteDown = JSON.parseObject(content, ThreadVoteDown.class);
					
					HandlerUtil.sendMessage(failureCode, threadVoteDown, handler);
				} catch (Exception e) {
					e.printStackTrace();
				}			
			}			
		});
	}
}
