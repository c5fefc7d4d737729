/*
 * Shows one gallery's pictures in a pager, fetched from the "link" feed and cached under "id". A
 * successful fetch is parsed and shown at once, then saved to the image table in the background. A
 * failed fetch shows whatever the table holds for that id instead. The adapter is set on the pager
 * before the request starts, so both paths only need to call change on it.
 */
package com.talvolix.app.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.talvolix.app.R;
import com.talvolix.app.adpter.PictureShowAdapter;
import com.talvolix.app.database.NewsImageDao;
import com.talvolix.app.model.BigPictureMessage;
import com.talvolix.app.net.AppClient;
import com.talvolix.app.xmlpullservice.ReadPicturecontentXmlByPullService;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * The pictures of one gallery item: "link" is its content feed, read by
 * ReadPicturecontentXmlByPullService; "id" keys the copy kept in the image table, shown when the
 * feed can't be had.
 */
public class PictureShowActivity extends Activity {

	private PictureShowAdapter mPictureShowAdapter;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pictureshow);
		id = getIntent().getStringExtra("id");
		mPictureShowAdapter = new PictureShowAdapter(this);
		((ViewPager) findViewById(R.id.pictureViewPager)).setAdapter(mPictureShowAdapter);
		AppClient.getInstance().get(this, getIntent().getStringExtra("link"), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				try {
					// The body is turned back into bytes with the platform default charset for the
					// pull parser; a parse error lands in the catch below, so nothing is shown or
					// cached.
					final ArrayList<BigPictureMessage> pictures = ReadPicturecontentXmlByPullService
							.getPictureContentReadXmlByPull(new ByteArrayInputStream(content.getBytes()));
					mPictureShowAdapter.change(pictures);
					new AsyncTask<Void, Integer, Void>() {
						@Override
						protected Void doInBackground(Void... params) {
							// Only the first successful copy for an id is stored: if rows already
							// exist, this screen does not write the new list, so later feed
							// changes don't replace the cached pictures.
							if (NewsImageDao.getInstance().doQueryBigPictureMessage(id).isEmpty()) {
								NewsImageDao.getInstance().insertBigPictureMessage(pictures, id);
							}
							return null;
						}
					}.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				new AsyncTask<Void, Integer, ArrayList<BigPictureMessage>>() {
					@Override
					protected ArrayList<BigPictureMessage> doInBackground(Void... params) {
						// The table read runs off the main thread; onPostExecute then hands the
						// rows to the adapter back on the main thread.
						return NewsImageDao.getInstance().doQueryBigPictureMessage(id);
					}

					@Override
					protected void onPostExecute(ArrayList<BigPictureMessage> result) {
						mPictureShowAdapter.change(result);
					}
				}.execute();
			}
		});
	}
}
