/*
 * Posts an up-vote for a topic id through ThreadVoteUpDao and reports the parsed ThreadVoteUp to
 * the caller's Handler. Success is sent with code 2 and failure with code 3. Both bodies are
 * parsed into the same entity type. If a body fails to parse, the trace is printed and no message
 * is sent.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.ThreadVoteUpDao;
import com.talvolix.app.entity.ThreadVoteUp;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class ThreadVoteUpDaoImpl {
	// Dao对象
	private ThreadVoteUpDao threadVoteUpDao = new ThreadVoteUpDao();
	
	// 投赞成票结果实体
	private ThreadVoteUp threadVoteUp;
	
	// 成功失败的代码
	private int successCode = 2;
	/**
	 * These codes match the registration codes 2 and 3 but differ from the down-vote's 4 and 5.
	 */
	private int failureCode = 3;
	
	/**
	 * 发出请求对主题投赞成票
	 * @param url 请求的路径
	 * @param tid 主题的id
	 * @param handler
	 */
	public void postThreadVoteUp(Context context, String url, String tid, final Handler handler) {
		threadVoteUpDao.postThreadVoteUp(context, url, tid, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				try {
					threadVoteUp = JSON.parseObject(content, ThreadVoteUp.class);
					
					HandlerUtil.sendMessage(successCode, threadVoteUp, handler);
				} catch (Exception e) {
					e.printStackTrace();
				}	
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				
				try {
					threadVoteUp = JSON.parseObject(content, ThreadVoteUp.class);
					
					HandlerUtil.sendMessage(failureCode, threadVoteUp, handler);
				} catch (Exception e) {
					e.printStackTrace();
				}			
			}			
		});
	}
}
