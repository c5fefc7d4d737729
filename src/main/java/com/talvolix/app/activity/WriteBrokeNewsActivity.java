/*
 * Screen for writing a short news tip and posting it. A click on the send button first runs the
 * text through isReadyToSend, and only then does sendBaoLiao post it with the current user's name.
 * A reply that is exactly "<result>1</result>" counts as sent: the tip is then stored locally with
 * a timestamp on a background thread, and the screen closes with RESULT_OK. Any other reply, or a
 * network failure, leaves the screen open with a retry toast, so the same text can be sent again.
 */
package com.talvolix.app.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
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
import com.talvolix.app.database.BaoLiaoDao;
import com.talvolix.app.model.BaoLiao;
import com.talvolix.app.net.AppClient;
import com.talvolix.app.util.NewsUtil;
import com.deying.actionbarcompat.ActionBarActivity;
import com.deying.actionbarcompat.ActionBarHelperBase;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class WriteBrokeNewsActivity extends ActionBarActivity implements ActionBarHelperBase.CenterViewFactory,ActionBarHelperBase.SpinnerViewFactory{

	private EditText contentEditText;
	private Button sendBtn;
	
	ActionBarHelperBase mActionBarHelperBase;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_writebrokenews);
		contentEditText = findViewById(R.id.contentEditText);
		sendBtn = findViewById(R.id.sendBtn);
		// The activity registers itself as both factories, so the action bar helper takes its
		// centered title from createView and fills its spinner slot from createSpinnerView.
		mActionBarHelperBase = (ActionBarHelperBase) getActionBarHelper();
		mActionBarHelperBase.setmCenterViewFactory(this);
		mActionBarHelperBase.setmSpinnerViewFactory(this);
		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isReadyToSend()){
					sendBaoLiao();
				}
			}
		});
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.common, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item of the common menu closes the screen without sending anything; all other
		// items go to the base class.
		if(item.getItemId() == R.id.home)
		{
			finish();
			return true;
		}else
		{
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	public View createSpinnerView() {
		return new ImageView(this);
	}
	@Override
	public View createView() {
		TextView tv = new TextView(this);
		tv.setTextSize(NewsConfig.titlesize);
		tv.setTextColor(Color.WHITE);
		tv.setText("爆料");
		return tv;
	}
	
	private void sendBaoLiao(){
		// The poster's name is read from the application's current user info at the moment of
		// sending, not when the screen opens.
		AppClient.getInstance().sendBaoLiao(this, "http://mc2.news-portal.example/cms/plus/guestbook.php", contentEditText.getText().toString(), NewsApplication.getInstance().getmUserInfo().getName(), new AsyncHttpResponseHandler(){
			@Override
			public void onStart() {
				super.onStart();
			}
			
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				// Success is decided by the reply body, not the HTTP status: a successful reply
				// with any other body still shows the failure toast.
				if(content.equals("<result>1</result>")){
					// The local copy is written off the main thread. onPostExecute sets RESULT_OK
					// and finishes only after the insert returns, so the tip is already stored
					// when the caller gets the result.
					new AsyncTask<Void, Integer, Boolean>(){
						@Override
						protected Boolean doInBackground(Void... params) {
							BaoLiao baoLiao = new BaoLiao();
					        baoLiao.setContent(contentEditText.getText().toString());
					        baoLiao.setTime(NewsUtil.getStringDate());
					        BaoLiaoDao.getInstance().insertBaoLiao(baoLiao);
							return null;
						}
						
						@Override
						protected void onPostExecute(Boolean result) {
							super.onPostExecute(result);
							setResult(Activity.RESULT_OK);
							finish();
						}
						
					}.execute();

				}else{
					Toast.makeText(WriteBrokeNewsActivity.this, "发送失败，请重试！", Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				Toast.makeText(WriteBrokeNewsActivity.this, "发送失败，请重试！", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
	}
	
	//准备发送
	private boolean isReadyToSend(){
		boolean isReady = false;
		// Empty text is rejected first, then text longer than 140 characters: 140 characters pass,
		// and 141 show the length toast.
		if (TextUtils.isEmpty(contentEditText.getText())) {
			Toast.makeText(this, "输入内容不能为空！", Toast.LENGTH_SHORT).show();
		}else if(contentEditText.getText().length() > 140){
			Toast.makeText(this, "输入内容不能超过140个字符！", Toast.LENGTH_SHORT).show();
		}
		else{
			isReady = true;
		}
		return isReady;
	}
	
}
