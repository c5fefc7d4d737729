/*
 * Screen for writing a comment on one item and posting it. The item id arrives as the "id" intent
 * extra. The poster name is taken from the current user only when that user exists and has a
 * non-empty id; otherwise null is sent. A click on send runs isReadyToSend before sendComment. Any
 * successful HTTP reply closes the screen, while a failure shows a network toast and keeps the
 * text.
 */
package com.talvolix.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvolix.app.NewsApplication;
import com.talvolix.app.R;
import com.talvolix.app.common.NewsConfig;
import com.talvolix.app.model.UserInfo;
import com.talvolix.app.net.AppClient;
import com.deying.actionbarcompat.ActionBarActivity;
import com.deying.actionbarcompat.ActionBarHelperBase;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class WriteCommentActivity extends ActionBarActivity implements ActionBarHelperBase.CenterViewFactory,ActionBarHelperBase.SpinnerViewFactory{

	private EditText contentEditText;
	private Button sendBtn;
	ActionBarHelperBase mActionBarHelperBase;
	private String mId;
	private String username;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_writecomment);
		contentEditText = findViewById(R.id.contentEditText);
		sendBtn = findViewById(R.id.sendBtn);
		// May be null when the extra is absent; it is passed to the request unchanged.
		mId = getIntent().getStringExtra("id");
		mActionBarHelperBase = (ActionBarHelperBase) getActionBarHelper();
		mActionBarHelperBase.setmCenterViewFactory(this);
		mActionBarHelperBase.setmSpinnerViewFactory(this);
		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isReadyToSend()) {
					sendComment();
				}
			}
		});
		UserInfo mUserInfo = NewsApplication.getInstance().getmUserInfo();
		// username stays null for a missing user, or for one whose id is empty, and sendcomment
		// then receives that null.
		if( mUserInfo!= null && !TextUtils.isEmpty(mUserInfo.getId())){
			username = mUserInfo.getName();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.common, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.home)
		{
			finish();
			return true;
		}else
		{
			return super.onOptionsItemSelected(item);
		}
	}
	/**
	 * Fills the helper's spinner slot with an empty image.
	 */
	@Override
	public View createSpinnerView() {
		return new ImageView(this);
	}
	@Override
	public View createView() {
		TextView tv = new TextView(this);
		tv.setTextSize(NewsConfig.titlesize);
		tv.setTextColor(Color.WHITE);
		tv.setText("发表评论");
		return tv;
	}
	
	private void sendComment() {
		AppClient.getInstance().sendcomment(this, "http://mc2.news-portal.example/cms/feedback/feedback.php?", mId, contentEditText.getText().toString(), username, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				// Any success callback closes the screen; the reply body is never inspected here.
				finish();
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				Toast.makeText(WriteCommentActivity.this, "发送失败，请检查网络！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
	}
	
	// 是否可以发送
	private boolean isReadyToSend() {
		boolean isReady = false;
		// The text is trimmed before the empty check, so input of only spaces is rejected. The 140
		// limit counts the untrimmed text, though: 139 characters plus two trailing spaces make
		// 141 and are refused.
		if (TextUtils.isEmpty(contentEditText.getText().toString().trim())) {
			Toast.makeText(this, "输入内容不能为空！", Toast.LENGTH_SHORT).show();
		} else if (contentEditText.getText().length() > 140) {
			Toast.makeText(this, "输入内容不能超过140个字符！", Toast.LENGTH_SHORT).show();
		} else {
			isReady = true;
		}
		return isReady;
	}
	
}
