/*
 * Composes and posts a comment on a thread, then refreshes that thread's comments for other
 * screens. The caller passes pid, tid and thread_url as extras. A click on send posts the text for
 * pid. On success, getCommentList fetches the first page for tid and broadcasts it over RxBus
 * under "CommentChange", with a "HasComment" flag, and the comment is recorded in
 * SHWAnalyticsHelper. The screen closes from the list request's onFinished callback, so it stays
 * open until that request calls back.
 */
package com.talvolix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.rxbus.RxBus;
import com.talvolix.app.R;
import com.talvolix.app.entity.CommentList;
import com.talvolix.app.entity.CommentListObject;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.RetrofitErrorUtils;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.http.errorbean.CommonError;
import com.talvolix.app.util.SHWAnalyticsHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * One click handler serves both the back icon and the send button, told apart by view id.
 */
public class CommentActivity extends Activity implements View.OnClickListener {
	private ImageView backIv;
	private TextView sendTv;
	private EditText commentEt;
	private String message, mPid, mTid, mThreadUrl;
	private ArrayList<CommentListObject> commentList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_newsdetailwrite);
		//初始化变量
		backIv = findViewById(R.id.commentBackIv);
		sendTv = findViewById(R.id.commentSendTv);
		commentEt = findViewById(R.id.commentContentEt);
		//绑定监听事件
		backIv.setOnClickListener(this);
		sendTv.setOnClickListener(this);
		//传递pid
		Intent intent = getIntent();
		// Any of these extras may be absent and then stays null. pid and tid must hold decimal
		// integers, since both are later passed through parseInt.
		mPid = intent.getStringExtra("pid");
		mTid = intent.getStringExtra("tid");
		mThreadUrl = intent.getStringExtra("thread_url");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.commentBackIv:
				finish();
				break;
			case R.id.commentSendTv:
				message = commentEt.getText().toString();
				if (TextUtils.isEmpty(message)) {
					Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
				} else if (!TextUtils.isEmpty(mPid)) {
					sendComment(mPid, message);
				}
				break;
			default:
				break;
		}
	}

	//发表评论接口
	public void sendComment(String pid, String message) {
		Api.getInstance()
				.postComment(Integer.parseInt(pid), message)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<CommonError>() {
					@Override
					public void onSuccess(CommonError commonError) {
						if (commonError == null || commonError.getError() == null) {
							return;
						} else {
							// Only code "0" continues. Any other code, a null reply or a null code
							// leaves the screen open with no feedback.
							if (commonError.getError().equals("0")) {
								// 发送评论成功，更新评论
								getCommentList(Integer.parseInt(mTid));
								// The analytics map for this pid is registered at most once,
								// before the comment text is recorded against it.
								if (!SHWAnalyticsHelper.checkMapHasCreate(mPid)) {
									SHWAnalyticsHelper.registerNewsMap(mPid, mThreadUrl);
								}
								SHWAnalyticsHelper.recordComment(message);
							}
						}
					}

					@Override
					public void onErrored(Throwable e, Boolean error) {
						CommonError errorHandle = RetrofitErrorUtils.INSTANCE.commonErrorHandle(e);
						RetrofitErrorUtils.INSTANCE.voteAndFavouriteError(CommentActivity.this, errorHandle);
						e.printStackTrace();
					}

					@Override
					public void onFinished() {
					}
				});
	}

	/**
	 * A null max id asks for the first page. The list is broadcast only when it is non-empty, so
	 * an empty result sends no event to subscribers such as CommentPageActivity.
	 */
	public void getCommentList(int tid ) {
		Api.getInstance()
				.getCommentList(tid, null)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<CommentList>() {
					@Override
					public void onSuccess(CommentList comment) {
						if (comment == null || comment.getComment_list() == null) {
							return;
						} else {
							if (comment.getComment_list().size() != 0) {
								commentList = comment.getComment_list();
								RxBus.getDefault().post(commentList, "CommentChange");
								if (commentList != null && commentList.size() > 0) {
									RxBus.getDefault().post(true, "HasComment");
								} else {
									RxBus.getDefault().post(false, "HasComment");
								}
							}
						}
					}

					@Override
					public void onErrored(Throwable e, Boolean error) {
						e.printStackTrace();
					}

					@Override
					public void onFinished() {

						finish();
					}
				});
	}
}
