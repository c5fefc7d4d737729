/*
 * Shows the user's reading history as a list that loads more pages as the user pulls up, and opens
 * a tapped entry's detail screen. HistoryListDaoImpl posts the page number as a string and answers
 * on the shared handler. loadTag, set before each request, tells that handler whether a list reply
 * builds the adapter or appends to allHistoryArrayList. That list is what the adapter shows and
 * what row clicks index into.
 */
package com.talvolix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.talvolix.app.R;
import com.talvolix.app.adapter.HistoryListViewAdapter;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.daoimpl.HistoryListDaoImpl;
import com.talvolix.app.entity.HistoryList;
import com.talvolix.app.entity.HistoryListFailure;
import com.talvolix.app.entity.HistoryListObject;
import com.talvolix.app.util.MyPath;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {
	private CommonTitleBar titleBar;
	private PullToRefreshListView pListView;
	private HistoryListViewAdapter adapter;
	private HistoryList historyList;
	private List<HistoryListObject> historyArrayList;
	/**
	 * Every entry loaded so far, in page order; the adapter draws from it.
	 */
	private ArrayList<HistoryListObject> allHistoryArrayList;
	private String historyListUrl = MyPath.historyListUrl;
	private HistoryListFailure historyListFailure;
	/**
	 * Last page asked for, starting at 1.
	 */
	private int page = 1;
	/**
	 * 0 means first load, 1 a header pull, 2 a next page.
	 */
	private int loadTag;
	private String error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		allHistoryArrayList = new ArrayList<HistoryListObject>();
		loadTag = 0;
		titleBar = findViewById(R.id.titlebar);
		titleBar.setStatusBar(this);
		titleBar.setLeftIvClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		pListView = findViewById(R.id.historyListView);
		pListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		HistoryListDaoImpl historyListDaoImpl = new HistoryListDaoImpl();
		// The first request goes out with loadTag 0, so its reply creates the adapter.
		historyListDaoImpl.postHistoryList(this, historyListUrl,
				String.valueOf(page), handler);
		pListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if (refreshView.isHeaderShown()) {
					// Only the tag is set; the handler has no case for 1, so a list reply after it
					// is dropped.
					loadTag = 1;
				} else {
					// Asks for another page only if the last one had items, so a reply comes as a
					// next page only then. page goes up first, so the first pull asks for page 2.
					if (historyArrayList != null && historyArrayList.size() > 0) {
						loadTag = 2;
						page++;
						HistoryListDaoImpl historyListDaoImpl = new HistoryListDaoImpl();
						historyListDaoImpl.postHistoryList(HistoryActivity.this,
								historyListUrl, String.valueOf(page), handler);
					} else {
						Toast.makeText(HistoryActivity.this, "没有更多阅读了！",
								Toast.LENGTH_SHORT).show();
					}
					// Closes the pull indicator after one second, whether or not the page has
					// arrived.
					pListView.postDelayed(new Runnable() {
						@Override
						public void run() {
							pListView.onRefreshComplete();
						}
					}, 1000);
				}
			}
		});
		pListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Positions run one ahead of the data; position 0 is skipped and position 1 is
				// index 0.
				if (position > 0) {
					String pid = allHistoryArrayList.get(position - 1).getPid();
					Intent newsdetailIntent = new Intent();
					newsdetailIntent.putExtra("pid", pid);
					newsdetailIntent.putExtra("from", "home");
					newsdetailIntent.setClass(HistoryActivity.this,
							NewsdetailActivity.class);
					startActivity(newsdetailIntent);
				}
			}
		});
	}

	/**
	 * Bound to the thread that builds the activity. msg.what 0 is a loaded page and 1 a failed
	 * one.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				switch (loadTag) {
				case 0:
					historyList = (HistoryList) msg.obj;
					historyArrayList = historyList.getHistory_list();
					// Copying into allHistoryArrayList lets later pages append and just redraw; an
					// empty first page disables pulling instead.
					if (historyArrayList != null && historyArrayList.size() > 0) {
						for (int i = 0; i < historyArrayList.size(); i++) {
							allHistoryArrayList.add(historyArrayList.get(i));
						}
						adapter = new HistoryListViewAdapter(HistoryActivity.this,
								allHistoryArrayList, historyListUrl, handler);
						pListView.setAdapter(adapter);
					} else {
						pListView.setMode(PullToRefreshBase.Mode.DISABLED);
						Toast.makeText(HistoryActivity.this, "您还没有阅读！",
								Toast.LENGTH_SHORT).show();
					}
					break;
				case 2:
					historyList = (HistoryList) msg.obj;
					historyArrayList = historyList.getHistory_list();
					// An empty page leaves historyArrayList empty, so later pulls toast instead of
					// asking again.
					if (historyArrayList != null && historyArrayList.size() > 0) {
						for (int i = 0; i < historyArrayList.size(); i++) {
							allHistoryArrayList.add(historyArrayList.get(i));
						}
						adapter.notifyDataSetChanged();
					} else {
						Toast.makeText(HistoryActivity.this, "没有更多阅读了！",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				break;
			case 1:// 获取阅读记录失败
				// A next page that failed is asked for again by the next pull.
				if (loadTag == 2) {
					page--;
				}
				historyListFailure = (HistoryListFailure) msg.obj;
				// A failure without a body (no network) has no error and gets the general message.
				error = historyListFailure == null ? null : historyListFailure.getError();
				if ("user not login".equals(error)) {
					Toast.makeText(HistoryActivity.this, "请先登录！",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(HistoryActivity.this, "系统出错，请稍后再试！",
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};
}
