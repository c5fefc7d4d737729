/*
 * A news channel page for the channel "id" taken from the fragment arguments, shown in a
 * pull-to-refresh list. The first news item of each fresh load becomes a large header with image
 * and title, and the rest fill the adapter list. On first creation, cached rows from NewsDao are
 * shown at once and a network load follows. When the view is rebuilt while data is still held, the
 * old content is replayed after a one-second delay through the handler. Network loads pass a null
 * fromId to replace everything and rewrite the cache, or the last item's id to append the next
 * page.
 */
package com.talvolix.app.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvolix.app.R;
import com.talvolix.app.adpter.HomeAdapter;
import com.talvolix.app.database.NewsDao;
import com.talvolix.app.model.News;
import com.talvolix.app.net.AppClient;
import com.talvolix.app.xmlpullservice.ReadHomeXmlByPullService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class ItemFragment extends Fragment {
	 private PullToRefreshListView listView;
	 private String id;
	 private HomeAdapter mHomeAdapter;
	 private List<News> newsList=new ArrayList<News>();
	 private ImageView headImageView;
	 private TextView headtitleTextView;
	 private News mHeadNews;
	 private DisplayImageOptions bigOptions;
	 /**
	  * Message 1 is sent only by RestoreViewRunnable. It rebinds the held header and list to the
	  * views that onCreateView just rebuilt, then scrolls back to the position saved in
	  * onDestroyView.
	  */
	 private Handler handler=new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					loadingView.setVisibility(View.GONE);
					ImageLoader.getInstance().displayImage(mHeadNews.getNewsImageUrl(), headImageView, bigOptions);
					headtitleTextView.setText(mHeadNews.getNewsTitle());
					headView.setVisibility(View.VISIBLE);
					mHomeAdapter.addDatas((ArrayList<News>)newsList);
					listView.getRefreshableView().setSelection(firstVisiblePosition);
					listView.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
			}
		};
	 /**
	  * Written in onDestroyView and read by message 1, so a rebuilt list returns to the row that
	  * was first on screen.
	  */
	 private int  firstVisiblePosition;
	 private View headView;
	 private View mErrorView;
	 View loadingView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView=inflater.inflate(R.layout.fragment_item, container, false);
		mErrorView = contentView.findViewById(R.id.loadError);
		loadingView=contentView.findViewById(R.id.loadingView);
		// The fragment must be created with an arguments Bundle holding "id". Without arguments,
		// getArguments() returns null and this line throws.
		id=getArguments().getString("id");
		bigOptions=new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bigloading_pic)//设置图片在加载时的显示
			.showImageForEmptyUri(R.drawable.bigloading_pic)//设置图片为空或者URL错误的时候显示的图片
			.showImageOnFail(R.drawable.bigloading_pic)//设置图片在加载失败的时候显示的图片
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.displayer(new RoundedBitmapDisplayer(0))//是否设置为圆角
			.build();											
		listView=contentView.findViewById(R.id.listView);
		headView=inflater.inflate(R.layout.homeheadview_listview_item, null);
		headImageView=headView.findViewById(R.id.headImageView);
		headtitleTextView=headView.findViewById(R.id.titleTextView);
		final DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth  = dm.widthPixels;
		// The header image fills the screen width, and its height is width × 16/27 with integer
		// division. For example, 1080 pixels wide gives 17280 / 27 = 640 pixels tall.
		headImageView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth*16/27));
		headImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The header is added before the adapter is set, which ListView requires on older platform
		// versions.
		listView.getRefreshableView().addHeaderView(headView);
		mHomeAdapter=new HomeAdapter(getActivity(),listView.getRefreshableView());
		listView.setAdapter(mHomeAdapter);
		// The list stays invisible until cached, restored or downloaded data arrives, or until a
		// failure leaves content to show. Meanwhile loadingView covers it.
		listView.setVisibility(View.INVISIBLE);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// A pull-down always reloads from the start. Setting the mode to BOTH turns
				// pull-up paging back on if an empty page had limited the list to pull-down only.
				getNewsList(id, null);
				listView.setMode(PullToRefreshBase.Mode.BOTH);
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// The last item's id serves as the paging cursor. With no items, or an item
				// without an id, there is nothing to page from, so the refresh indicator is just
				// closed.
				if (newsList.size()>0&&!TextUtils.isEmpty(newsList.get(newsList.size()-1).getId())) {
					getNewsList(id, newsList.get(newsList.size()-1).getId());
				}else{
					listView.onRefreshComplete();
				}
			}
			
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The code treats positions 0 and 1 as header rows, so position p maps to newsList
				// index p−2. Position 3, for example, opens newsList.get(1). Any position of 1 or
				// less opens the header news.
				if (position>1) {
					Intent intent=new Intent(getActivity(),NewsDetailActivity.class);
					intent.putExtra("link", newsList.get(position-2).getLink());
					intent.putExtra("pid", newsList.get(position-2).getId());
					getActivity().startActivity(intent);
				}else{
					Intent intent=new Intent(getActivity(),NewsDetailActivity.class);
					intent.putExtra("link", mHeadNews.getLink());
					intent.putExtra("pid",mHeadNews.getId());
					getActivity().startActivity(intent);
				}
			}
		});
		return contentView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Held data means the fragment instance survived while its view was destroyed, so it is
		// replayed instead of being fetched again.
		if (mHeadNews!=null&&newsList.size()>0) {
			handler.postDelayed(new RestoreViewRunnable(), 1000);
		}else{
			new AsyncTask<Void, Integer, List<News>>(){
				@Override
				protected List<News> doInBackground(Void... params) {
					// Reading the database off the main thread keeps the UI responsive. Row 0 of
					// the result is treated below as the header news.
					return NewsDao.getInstance().doQueryNewsList(id);
				}
				@Override
				protected void onPostExecute(List<News> result) {
					super.onPostExecute(result);
					if (result.size()>0) {
						loadingView.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						mHeadNews=result.remove(0);
						ImageLoader.getInstance().displayImage(mHeadNews.getNewsImageUrl(), headImageView, bigOptions);
						headtitleTextView.setText(mHeadNews.getNewsTitle());
						newsList.addAll(result);
						mHomeAdapter.setMdatas((ArrayList<News>)newsList);
						// The cache only gives an instant first screen; a fresh network load
						// always follows, with or without cached rows.
						getNewsList(id, null);
					}else{
						getNewsList(id, null);
					}
				}
			}.execute();
		}
	}
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		
	}
	/**
	 * With an empty or null fromId, the response replaces the header and the list and rewrites the
	 * cache. Otherwise it is appended after the current items.
	 */
	private void getNewsList(final String id,final String fromId){
		AppClient.getInstance().getNewsList(getActivity(),"http://cms.news-portal.example/cms/index.php?",id,fromId,new AsyncHttpResponseHandler(){
			@Override
			public void onStart() {
				super.onStart();
			}	
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				// The response is parsed on a background thread, and the results are applied to
				// the views and lists in onPostExecute on the main thread.
				new AsyncTask<Void, Integer, List>(){
					@Override
						protected List doInBackground(Void... params) {
							// A parse failure yields null: nothing shown changes, and an empty
							// list shows the error view.
							List lastnewsList=new ArrayList();
							try {
								lastnewsList=ReadHomeXmlByPullService.getNewsListReadXmlByPull(new ByteArrayInputStream(content.getBytes()));
							} catch (Exception e) {
								lastnewsList=null;
							}
							return lastnewsList;
						}
						@Override
						protected void onPostExecute(
								List  result) {
							super.onPostExecute(result);
							if (result==null) {
								if (newsList.size()==0&&mHeadNews==null) {
									displayErrorView("数据加载异常，请重试！", true);
								}
								return;
							}
							// Only a fresh load with rows replaces the content, and its first row
							// becomes the new header. A fresh load that returns no rows keeps what
							// is already shown.
							if (TextUtils.isEmpty(fromId)&&result.size()>0) {
								newsList.clear();
								mHeadNews=(News) result.remove(0);
								ImageLoader.getInstance().displayImage(mHeadNews.getNewsImageUrl(), headImageView, bigOptions);
								headtitleTextView.setText(mHeadNews.getNewsTitle());
								headView.setVisibility(View.VISIBLE);
							}
							newsList.addAll(result);
							// The adapter gets the same list object that this fragment mutates, so
							// later clear and addAll calls act on the adapter's data too.
							mHomeAdapter.setMdatas((ArrayList<News>)newsList);
							// Only fresh loads rewrite the cache. The channel's rows are deleted,
							// then the header is inserted before the list, which is the order the
							// cache read relies on. Both are copied here, so later loads may change
							// them meanwhile.
							if (TextUtils.isEmpty(fromId)){
								final News head=mHeadNews;
								final List<News> cached=new ArrayList<News>(newsList);
								new AsyncTask<Void, Integer, Boolean>(){
									@Override
									protected Boolean doInBackground(Void... params) {
										if (head!=null) {
											NewsDao.getInstance().deleteNewsList("newsParentId",id);
											NewsDao.getInstance().insertNews(head,id);
										}
										if (cached.size()>0) {
											NewsDao.getInstance().insertNewsList(cached,id);
										}
										return null;
									}
								}.execute();
							}
							// An empty page ends the refresh and allows pull-down only, which
							// stops further pull-up paging until a pull-down sets the mode back to
							// BOTH.
							if (statusCode==200&&(result==null||result.size()==0)) {
								listView.onRefreshComplete();
								listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
							} 
							listView.setVisibility(View.VISIBLE);
						}
					}.execute();
					
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// The error view appears only when nothing at all is shown. Otherwise the old
				// content stays visible and the failure passes silently.
				if (newsList.size()==0&&mHeadNews==null) {
					displayErrorView("数据加载异常，请重试！", true);
				}else{
					listView.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void onFinish() {
				super.onFinish();
				// This runs after success or failure alike. After a success, the background parse
				// may still be running, so new rows can appear after the indicator stops.
				loadingView.setVisibility(View.GONE);
				listView.onRefreshComplete();
			} 
		
		});
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The scroll position is captured before the view goes away. newsList and mHeadNews stay
		// in the fragment, which lets onActivityCreated take the restore path.
		firstVisiblePosition=listView.getRefreshableView().getFirstVisiblePosition();
		mHomeAdapter.destroyMemory();
	}
	/**
	 * Posted with a one-second delay from onActivityCreated. It only forwards message 1 so the
	 * restore runs in the handler on the main thread.
	 */
	class RestoreViewRunnable implements Runnable{
		@Override
		public void run() {
			handler.sendEmptyMessage(1);
		}
	}
	/**
	 * When isNeedLoad is true, tapping the error view retries. When it is false, no listener is
	 * set and any earlier one stays in place.
	 */
	public void displayErrorView(String message,Boolean isNeedLoad) {
		mErrorView.setVisibility(View.VISIBLE);
		((TextView) mErrorView.findViewById(R.id.errorTx)).setText(message);
		if (isNeedLoad) {
			mErrorView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A retry hides the error, shows the loading view again and starts a fresh
					// load from the beginning.
					hideErrorView();
					loadingView.setVisibility(View.VISIBLE);
					getNewsList(id, null);
				}
			});
		}
	}
	public void hideErrorView() {
		mErrorView.setVisibility(View.GONE);
	}
}
