/*
 * Shows the user's favorites as a list that grows as the user pulls up, lets them switch delete
 * icons on and off, and opens a tapped item's detail screen. Requests go out through
 * FavoriteListDaoImpl with the page number and the shared handler, and replies come back on that
 * handler by message code. loadTag, set before each request, decides whether a list reply builds
 * the adapter or appends to it. allFavoriteArrayList holds every loaded item and is the list the
 * adapter shows, so row clicks and deletions index into it.
 */
package com.talvolix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.talvolix.app.R;
import com.talvolix.app.adapter.CollectionListViewAdapter;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.daoimpl.FavoriteListDaoImpl;
import com.talvolix.app.entity.FavoriteDel;
import com.talvolix.app.entity.FavoriteList;
import com.talvolix.app.entity.FavoriteListFailure;
import com.talvolix.app.entity.FavoriteListObject;
import com.talvolix.app.util.MyPath;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity {
	/**
	 * Index in allFavoriteArrayList to remove when a delete reply succeeds; -1 means none. It is
	 * public and static, so it can be set from outside this class.
	 */
	public static int mDelPosition = -1;
	/**
	 * Whether the delete icons are in the shown state; being static it outlives the activity,
	 * which is why onCreate resets it to false.
	 */
	public static boolean collectiondelTag = false;
	private CommonTitleBar titleBar;
	private CollectionListViewAdapter adapter;
	private FavoriteList favoriteList;
	private PullToRefreshListView pListView;
	private ArrayList<FavoriteListObject> favoriteArrayList;
	private ArrayList<FavoriteListObject> allFavoriteArrayList;
	private String favoritelistUrl = MyPath.favoriteList;
	private String collectiondelUrl = MyPath.favoriteDel;
	/**
	 * Last page asked for; starts at 1 and moves with each next-page request.
	 */
	private int page = 1;
	/**
	 * 0 means first load, 1 a header pull, 2 a next page; the handler reads it to tell which
	 * request a list reply answers.
	 */
	private int loadTag;
	private FavoriteDel favoriteDel;
	private FavoriteListFailure favoriteListFailure;
	private String error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		allFavoriteArrayList = new ArrayList<FavoriteListObject>();
		collectiondelTag = false;
		loadTag = 0;
		titleBar = findViewById(R.id.titlebar);
		titleBar.setStatusBar(this);
		titleBar.setLeftIvClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Each tap asks the list to redraw and then flips collectiondelTag; the callback shows
		// each delete icon when the flag is true at the time it runs and hides it otherwise. Taps
		// before the first page arrives do nothing, because adapter is still null.
		titleBar.setRightTvClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adapter != null) {
					adapter.setDelListener(new CollectionListViewAdapter.CallBackDelListener() {
						@Override
						public void CallBackDel(ImageView iv) {
							if (collectiondelTag) {
								iv.setVisibility(View.VISIBLE);
							} else {
								iv.setVisibility(View.GONE);
							}
						}
					});
					adapter.notifyDataSetChanged();
					collectiondelTag = !collectiondelTag;
				}
			}
		});
		pListView = findViewById(R.id.collectionListView);
		pListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		FavoriteListDaoImpl impl = new FavoriteListDaoImpl();
		// The first page goes out with loadTag 0, so its reply creates the adapter.
		impl.getFavoriteList(this, favoritelistUrl, page, handler);
		pListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if (refreshView.isHeaderShown()) {
					// Header pulls only set the tag; a list reply under tag 1 matches no case in
					// the handler and changes nothing.
					loadTag = 1;
				} else {
					// Asks for another page only if the last one had items, so a reply comes as
					// a next page only then. page goes up before the request, so the first pull
					// asks for page 2.
					if (favoriteArrayList != null
							&& favoriteArrayList.size() > 0) {
						loadTag = 2;
						page++;
						FavoriteListDaoImpl impl = new FavoriteListDaoImpl();
						impl.getFavoriteList(CollectionActivity.this,
								favoritelistUrl, page, handler);
					} else {
						Toast.makeText(CollectionActivity.this, "没有更多收藏了！",
								Toast.LENGTH_SHORT).show();
					}
					// The pull indicator is closed after one second whether or not a reply has
					// come.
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
				// List positions run one ahead of the data, so position 1 is index 0 and position
				// 0 is skipped.
				if (position > 0) {
					String pid = allFavoriteArrayList.get(position - 1).getPid();
					Log.i("MyLog", "收藏页点击的item的pid为------>>" + pid);
					Intent newsdetailIntent = new Intent();
					newsdetailIntent.putExtra("pid", pid);
					newsdetailIntent.putExtra("from", "home");
					newsdetailIntent.setClass(CollectionActivity.this,
							NewsdetailActivity.class);
					startActivity(newsdetailIntent);
				}
			}
		});
	}

	/**
	 * Bound to the thread that builds the activity. msg.what 0 is a loaded list, 1 a failed list,
	 * 2 a delete answer and 3 a failed delete.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				switch (loadTag) {
				case 0:
					// Loaded items are copied into allFavoriteArrayList, the list the adapter is
					// built on, so later pages only need a redraw.
					favoriteList = (FavoriteList) msg.obj;
					favoriteArrayList = favoriteList.getFavorite_list();
					if (favoriteArrayList != null
							&& favoriteArrayList.size() > 0) {
						for (int i = 0; i < favoriteArrayList.size(); i++) {
							allFavoriteArrayList.add(favoriteArrayList.get(i));
						}
						adapter = new CollectionListViewAdapter(
								CollectionActivity.this, allFavoriteArrayList,
								collectiondelUrl, handler);
						pListView.setAdapter(adapter);
					} else {
						// An empty first page turns pulling off, since there is nothing to page
						// after.
						pListView.setMode(PullToRefreshBase.Mode.DISABLED);
						Toast.makeText(CollectionActivity.this, "您还没有收藏！",
								Toast.LENGTH_SHORT).show();
					}
					break;
				case 2:
					favoriteList = (FavoriteList) msg.obj;
					// An empty page leaves favoriteArrayList empty, so later pulls toast instead
					// of asking again; page stays at the number that came back empty.
					favoriteArrayList = favoriteList.getFavorite_list();
					if (favoriteArrayList != null
							&& favoriteArrayList.size() > 0) {
						for (int i = 0; i < favoriteArrayList.size(); i++) {
							allFavoriteArrayList.add(favoriteArrayList.get(i));
						}
						adapter.notifyDataSetChanged();
					} else {
						Toast.makeText(CollectionActivity.this, "没有更多收藏了！",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				break;
			case 1:// 获取收藏失败
				// A next page that failed is asked for again by the next pull.
				if (loadTag == 2) {
					page--;
				}
				favoriteListFailure = (FavoriteListFailure) msg.obj;
				// A failure without a body (no network) has no error.
				error = favoriteListFailure == null ? null : favoriteListFailure.getError();
				if ("user not login".equals(error)) {
					Toast.makeText(CollectionActivity.this, "请先登录！",
							Toast.LENGTH_SHORT).show();
				}
				if ("Server error".equals(error)) {
					Toast.makeText(CollectionActivity.this, "服务器出错，请稍后再试！",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:// 删除移除收藏
				favoriteDel = (FavoriteDel) msg.obj;
				error = favoriteDel.getError();
				// Error "0" marks success, and only then is the row at mDelPosition removed; any
				// other answer or a -1 position shows a server-error toast. Example: with 3 items
				// and mDelPosition 1, the middle item goes and 2 remain.
				if (error.equals("0") && mDelPosition != -1) {
					allFavoriteArrayList.remove(mDelPosition);
					if (allFavoriteArrayList != null
							&& allFavoriteArrayList.size() == 0) {
						// Removing the last item turns pulling off, as an empty first page does.
						pListView.setMode(PullToRefreshBase.Mode.DISABLED);
					}
					adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(CollectionActivity.this, "服务器出错！",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 3:// 删除收藏失败
				favoriteDel = (FavoriteDel) msg.obj;
				// A failure without a body (no network) has no error.
				error = favoriteDel == null ? null : favoriteDel.getError();
				if ("method not allowed".equals(error)) {
					Toast.makeText(CollectionActivity.this, "提交方式错误！",
							Toast.LENGTH_SHORT).show();
				} else if ("user not login".equals(error)) {
					Toast.makeText(CollectionActivity.this, "请先登录！",
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};
}
