/*
 * Posts message for pid through CommentPostDao and reports the parsed CommentPost reply to the
 * caller's Handler, with code 2 on success and 3 on failure. Both callbacks parse into the same
 * CommentPost type.
 */
package com.talvolix.app.daoimpl;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.talvolix.app.dao.CommentPostDao;
import com.talvolix.app.entity.CommentPost;
import com.talvolix.app.util.HandlerUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class CommentPostDaoImpl {
	private CommentPostDao commentPostDao = new CommentPostDao();
	private CommentPost commentPost;
	/**
	 * 2 and 3 differ from the 0 and 1 used by CommentListDaoImpl, so a handler that receives both
	 * kinds of message can tell them apart by code.
	 */
	private int successCode = 2;
	private int failureCode = 3;
	public void postCommentPost(Context context,String path,String pid,String message,final Handler handler){
		commentPostDao.postCommentPost(context, path, pid,message, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				try{
					commentPost = JSON.parseObject(content, CommentPost.class);
					HandlerUtil.sendMessage(successCode, commentPost,handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				try{
					// A body that is not valid JSON makes parsing throw. The exception is only
					// printed, and no message is sent.
					commentPost = JSON.parseObject(content, CommentPost.class);
					HandlerUtil.sendMessage(failureCode, commentPost,handler);
				}catch(Exception e){
					e.printStackTrace();
				}
			}			
		});
	}

}
