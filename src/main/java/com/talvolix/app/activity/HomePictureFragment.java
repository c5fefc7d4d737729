/*
 * Shows a channel's picture news in a pull-to-refresh list, first from the local database and then
 * from the server. The channel id comes from the fragment arguments. newsList holds the fragment's
 * own copy of the rows and outlives the view, so a rebuilt view reuses it and restores the saved
 * scroll position. getNewsList fetches a page, parses the XML off the main thread, merges it into
 * newsList and gives it to the adapter; a refresh from the top also rewrites the local cache.
 * Pull-down, pull-up and the error view all lead back to getNewsList.
 */
package com.talvolix.app.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talvolix.app.R;
import com.talvolix.app.adpter.HomePictureAdapter;
import com.talvolix.app.database.NewsDao;
import com.talvolix.app.model.News;
import com.talvolix.app.net.AppClient;
import com.talvolix.app.xmlpullservice.ReadHomeXmlByPullService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *主页下的图集节目
 */
public class HomePictureFragment extends Fragment   {
	private PullToRefreshListView listView;
	private HomePictureAdapter mHomePictureAdapter;
	/**
	 * Kept across onDestroyView and onCreateView; a refresh from the top clears it only when that
	 * refresh returns at least one row.
	 */
	private List<News> newsList=new ArrayList<News>();//装少量数据
	private String id;
	/**
	 * Saved in onDestroyView and applied when the view is rebuilt while newsList already holds
	 * rows.
	 */
	private int firstVisiblePosition;
	private View mErrorView;
	View loadingView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView=inflater.inflate(R.layout.fragment_item, container,
				false);
		mErrorView=contentView.findViewById(R.id.loadError);
		loadingView=contentView.findViewById(R.id.loadingView);
		id=getArguments().getString("id");
		listView =contentView.findViewById(R.id.listView);
		mHomePictureAdapter=new HomePictureAdapter(getActivity(),listView.getRefreshableView());
		listView.setAdapter(mHomePictureAdapter);
		// The list stays hidden, with loadingView showing, until data arrives from the database or
		// the server.
		listView.setVisibility(View.INVISIBLE);
		//设置下拉刷新监听器
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
					getNewsList(id, null);//下拉刷新获取最新即可
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// The last row's id is the paging cursor, so the server is asked for the rows
				// after it. If the list is empty or the last id is empty, there is no cursor and
				// the refresh indicator is simply closed.
				if(newsList.size()>0&&!TextUtils.isEmpty(newsList.get(newsList.size()-1).getId())){
					getNewsList(id, newsList.get(newsList.size()-1).getId());
				}else{
					listView.onRefreshComplete();
				}
			}
			
		});
	
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent(getActivity(),PictureShowActivity.class);
				// Click positions are one ahead of newsList indices: position 1 opens newsList
				// index 0.
				intent.putExtra("link", newsList.get(position-1).getLink());
				intent.putExtra("id", newsList.get(position-1).getId());
				getActivity().startActivity(intent);
			}
			
		});
		
		return contentView;
	}
	/**
	 * 在oncreatview之后的进行的加载数据设置视图操作
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// When the view is rebuilt with rows still in memory, the adapter is filled from them and
		// no query is made.
		if(newsList.size()>0){
			mHomePictureAdapter.addDatas((ArrayList<News>)newsList);
			loadingView.setVisibility(View.GONE);
			listView.getRefreshableView().setSelection(firstVisiblePosition);
			listView.setVisibility(View.VISIBLE);	
		}else{
			//先从本地数据源获取数据，再从网络获取最新数据
			new AsyncTask<Void, Integer,List<News>>(){

				@Override
				protected List<News> doInBackground(Void... params) {
					return  NewsDao.getInstance().doQueryNewsList(id);
				}

				@Override
				protected void onPostExecute(List<News> result) {
					super.onPostExecute(result);
					// Cached rows are shown at once, then the top page is requested to bring them
					// up to date. With no cache, the loading view stays until the request
					// finishes.
					if(result.size()>0){
						newsList.addAll(result);
						mHomePictureAdapter.addDatas((ArrayList<News>)newsList);
						loadingView.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						getNewsList(id, null);//再次去服务器去一次头
					}else{
						getNewsList(id, null);//如果本地没有的话 直接去服务器取
					}
						
				}
				
			}.execute();
			
		}
	}

   @Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	   
	}
	//根据频道Id和起始新闻Id获取图集列表
	private void getNewsList(String id,String fromId){
		AppClient.getInstance().getNewsList(getActivity(), "http://news.example/cms/index.php?",id,fromId, new AsyncHttpResponseHandler(){
		
			@Override
			public void onStart() {
				super.onStart();
				
			}

			@Override
			public void onSuccess(int statusCode, final String content) {
				super.onSuccess(statusCode, content);
				
						new AsyncTask<Void, Integer, List>() {

							@Override
							protected List doInBackground(Void... params) {
								// If parsing throws, null is returned, so a bad response adds
								// nothing and clears nothing, and an empty list shows the error view.
								List lastnewsList = new ArrayList<News>();
								try {
									lastnewsList = ReadHomeXmlByPullService
											.getNewsListReadXmlByPull(new ByteArrayInputStream(content.getBytes()));
								} catch (Exception e) {
									e.printStackTrace();
									lastnewsList = null;
								}
								return lastnewsList;

							}

							@Override
							protected void onPostExecute(List result) {
								super.onPostExecute(result);
								if (result == null) {
									if (newsList.size() == 0) {
										displayErrorView("数据加载异常，请重试！", true);
									}
									return;
								}
							
								// An empty fromId marks a refresh from the top. Old rows are
								// dropped only when the new page has rows, so an empty response
								// keeps what is shown. A paged response is appended after the
								// existing rows.
								if (TextUtils.isEmpty(fromId)) {
									if(result.size()>0){
										newsList.clear();
									}
									listView.setVisibility(View.VISIBLE);	
								}
								newsList.addAll(result);
								// The local cache is rewritten only on a refresh from the top: the
								// channel's rows are deleted, then the whole list is inserted, from a
								// copy taken here so later loads may change newsList meanwhile.
								// Paged results are not cached.
								if (TextUtils.isEmpty(fromId)) {
									final List<News> cached = new ArrayList<News>(newsList);
									//操作本地数据库
									new AsyncTask<Void,Integer, Boolean>() {
									
										@Override
										protected Boolean doInBackground(Void... params) {
											//插入或更新数据
											if(cached.size()>0){
												NewsDao.getInstance().deleteNewsList("newsParentId", id);
												NewsDao.getInstance().insertNewsList(cached, id);
											}
											return null;
										}
									}.execute();
								}
								// The adapter is given the same newsList instance that later loads
								// modify.
								mHomePictureAdapter.setMdatas((ArrayList<News>)newsList);
								// An empty response with status 200 closes the refresh indicator
								// here as well.
								if(statusCode==200&&(result==null||result.size()==0)){
									listView.onRefreshComplete();
								}
								
								
							}

						}.execute();
				
			}
			
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// The error view appears only when there is nothing to show; otherwise the rows
				// already loaded stay visible.
				if(newsList.size()==0){
					displayErrorView("数据加载异常，请重试！", true);
				}else{
					listView.setVisibility(View.VISIBLE);
				}
				
			}
			@Override
			public void onFinish() {
				super.onFinish();
				// Runs whether the request succeeded or failed, so both the loading view and the
				// refresh indicator always end their waiting state.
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
		// The scroll position is recorded before the adapter releases its memory, so it can be
		// restored when the view returns.
		firstVisiblePosition=listView.getRefreshableView().getFirstVisiblePosition();//先记录
		mHomePictureAdapter.destroyMemory();
	}
	
	public void displayErrorView(String message,Boolean isNeedLoad){
		mErrorView.setVisibility(View.VISIBLE);
		TextView errorTextView=mErrorView.findViewById(R.id.errorTx);
		errorTextView.setText(message);
		
		// With isNeedLoad, tapping the error view hides it, shows the loading view and requests
		// the top page again; the listener is set again each time the error is shown.
		if(isNeedLoad){
		   mErrorView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideErrorView();
				loadingView.setVisibility(View.VISIBLE);
				getNewsList(id, null);
			}
		});
		}
	}
	
	public void hideErrorView(){
		mErrorView.setVisibility(View.GONE);
	}

}
