/*
 * Fetches a comment list over HTTP, either a first batch or a further batch after max_id, and
 * turns the JSON reply into CommentList or CommentListFailure. Each public method hands the
 * request to CommentListDao along with an anonymous response handler. That handler parses the body
 * and forwards the result through HandlerUtil to the caller's Handler, with code 0 for success and
 * 1 for failure.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.CommentListDao;
import com.talvolix.app.entity.CommentList;
import com.talvolix.app.entity.CommentListFailure;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class CommentListDaoImpl {
	private CommentListDao commentListDao = new CommentListDao();
	/**
	 * Holds the last parsed reply. Each callback overwrites it, so the field is not tied to one
	 * request.
	 */
	private CommentList commentList;
	private CommentListFailure commentListFailure;
	private int successCode = 0;
	private int failureCode = 1;
	/**
	 * Returns at once; the result reaches handler later.
	 */
	public void getCommentListFirst(Context context,String path,String id,final Handler handler){
		 commentListDao.getCommentListFirst(context, path, id, new AsyncHttpResponseHandler(){
			
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				Log.i("MyLog", "评论列表的json为："+content);
				try{
					// If parsing throws, the stack trace is printed and no message reaches
					// handler, so the caller receives no reply.
					commentList = JSON.parseObject(content, CommentList.class);
					HandlerUtil.sendMessage(successCode, commentList ,handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				try{
					// Error bodies are parsed into a separate failure type and sent under code 1.
					commentListFailure = JSON.parseObject(content, CommentListFailure.class);
					HandlerUtil.sendMessage(failureCode, commentListFailure,handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			 
		 });
	}
	/**
	 * Follows the same flow as getCommentListFirst, except that max_id is passed through to
	 * CommentListDao and the body is not logged.
	 */
	public void getCommentListMore(Context context,String path,String id,String max_id,final Handler handler){
		 commentListDao.getCommentListMore(context, path, id,max_id, new AsyncHttpResponseHandler(){
			
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				try{
					commentList = JSON.parseObject(content, CommentList.class);
					HandlerUtil.sendMessage(successCode, commentList ,handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				try{
					commentListFailure = JSON.parseObject(content, CommentListFailure.class);
					HandlerUtil.sendMessage(failureCode, commentListFailure,handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			 
		 });
	}

}
