/*
 * Shows one category's threads as a paged list, with a recommendation banner as the list header. A
 * refresh can come from a pull, from the autoRefresh call when the view is created, or from the
 * "ReSelectNews" bus event. Each refresh starts two separate requests: one for recommendations and
 * one for the first page of the list. Scrolling to the bottom while idle asks for the next page,
 * using a max id taken from the loaded items. NewsListObserver and RecommendObserver write the
 * responses straight into this fragment's package-visible fields, so onCreateView must set those
 * fields before any request runs.
 */
package com.talvolix.app.fragment;

import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.talvolix.app.R;
import com.talvolix.app.activity.NewsDetailActivity;
import com.talvolix.app.adapter.NewsListRecyclerViewAdapter;
import com.talvolix.app.activity.base.LoadingDialog;
import com.talvolix.app.entity.ThreadList;
import com.talvolix.app.entity.ThreadRecommend;
import com.talvolix.app.entity.ThreadRecommendObject;
import com.talvolix.app.http.RetrofitService2;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.MyPublicUtil;
import com.talvolix.app.widget.HeaderAndFooterRecycleAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A fragment representing a list of Items.
 */
public class NewsListFragment extends Fragment {

    private static final String TAG = "NewsListFragment";
    /**
     * Bundle keys written by newInstance and read back in onCreate; the two must match.
     */
    private static final String ID = "id";
    private static final String TYPE = "type";
    /**
     * Values for type; getList and getRecommendList use them to pick endpoints, and any other
     * value makes both return without sending a request.
     */
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_ZW = 1;

    private String id;
    /**
     * Stays TYPE_NEWS when there are no arguments or no type key.
     */
    private int type = 0;

    /**
     * These fields are package-private so the observer classes in this package can update them.
     */
    StatefulLayout stateView;
    private RecyclerView recycleView;
    NewsListRecyclerViewAdapter recyclerViewAdapter;
    RefreshLayout refreshLayout;
    Banner banner;
    LoadingDialog progressBar;

    /**
     * Opens NewsDetailActivity with the "pid" of the clicked recommendation. It reads
     * recommendList by position rather than the data argument, so the banner's positions must line
     * up with recommendList; RecommendObserver replaces that list before it sets the banner's
     * adapter.
     */
    OnBannerListener<ThreadRecommendObject> bannerListener = new OnBannerListener<ThreadRecommendObject>() {
        @Override
        public void OnBannerClick(ThreadRecommendObject data, int position) {
            Intent intent = new Intent();
            intent.putExtra("pid", recommendList.get(position).getPid());
            intent.setClass(Objects.requireNonNull(getActivity()), NewsDetailActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Holds items across pages: a first-page response clears it and later pages append to it. It
     * is also the source of the max id for the next page.
     */
    List<ThreadList.ThreadListObject<?>> newsList = new ArrayList<>();
    /**
     * RecommendObserver replaces this list and refills the three parallel lists in the same loop,
     * so index i in each of them refers to the same recommendation.
     */
    ArrayList<ThreadRecommendObject> recommendList = new ArrayList<>();
    ArrayList<String> recommendImages = new ArrayList<>();
    ArrayList<String> recommendTitles = new ArrayList<>();
    ArrayList<String> recommendPids = new ArrayList<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NewsListFragment() {
    }

    /**
     * Storing the values in the arguments bundle lets them survive when the fragment manager
     * recreates the fragment through the empty constructor; onCreate reads them back.
     */
    public static NewsListFragment newInstance(String catId, int type) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(ID, catId);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the constructor is used directly; then id stays null and type
        // stays TYPE_NEWS.
        if (getArguments() != null) {
            id = getArguments().getString(ID);
            type = getArguments().getInt(TYPE, TYPE_NEWS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newsitem_list, container, false);

        // The banner layout is inflated without a parent because it is attached below as the
        // wrapper adapter's header view, not to this fragment's layout.
        View recommend = inflater.inflate(R.layout.fragment_news_banner, null);
        banner = recommend.findViewById(R.id.news_banner);

        // One dialog is shared by refresh, paging and retry, and both observers dismiss it in
        // onFinished.
        progressBar = new LoadingDialog(getContext());
        stateView = view.findViewById(R.id.newsListState);
        recycleView = view.findViewById(R.id.recyclerView);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        // A null maxId asks for the first page. Both observers call finishRefresh, so the first
        // response to finish ends the refresh animation.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            progressBar.show();
            getRecommendList(id);
            getList(id,null);
        });
        // Paging is handled by the scroll listener below, not by the refresh layout's load-more.
        refreshLayout.setEnableLoadMore(false);

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL);
        int lineColor = ContextCompat.getColor(getContext(), R.color.dividerLine);
        divider.setDrawable(new ColorDrawable(lineColor));
        recycleView.addItemDecoration(divider);
        recyclerViewAdapter = new NewsListRecyclerViewAdapter(getContext());
        HeaderAndFooterRecycleAdapter wrapperAdapter = new HeaderAndFooterRecycleAdapter(recyclerViewAdapter);
        wrapperAdapter.setHeaderView(recommend);
        recycleView.setAdapter(wrapperAdapter);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reached the bottom while idle: load the next page
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With nothing loaded there is no max id to page from, and the first page
                    // comes from a refresh.
                    if (newsList == null || newsList.size() == 0) return;
                    progressBar.show();
                    // A non-null maxId tells NewsListObserver this is a next-page request: it
                    // appends instead of clearing, and an empty response shows a toast.
                    String maxId = MyPublicUtil.INSTANCE.getMaxId(newsList);
                    getList(id, maxId);
                }
            }
        });

        // This fires the refresh listener above, so the first load follows the same path as a
        // pull.
        refreshLayout.autoRefresh();

        // The subscription is tagged with this fragment and is removed in onDestroyView.
        acceptRefreshNews();

        return view;
    }

    private void acceptRefreshNews() {
        RxBus.getDefault().subscribe(this, "ReSelectNews", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                // Scrolls back to the top before refreshing, so the refreshed first page is shown
                // from its start.
                recycleView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every bus subscription tagged with this fragment, so the callback cannot touch
        // views after they are destroyed.
        RxBus.getDefault().unregister(this);
    }

    final void getList(String catId, String maxId) {

        RetrofitService2 service = Api.getInstance();

        Observable<ThreadList> observable = null;

        if (type == TYPE_NEWS) {
            observable = service.getThreadList(catId, maxId);
        } else if (type == TYPE_ZW) {
            observable = service.getZWList(catId, maxId);
        }

        if (observable == null)
            return;

        // The request runs on the io scheduler; results arrive on the main thread because the
        // observer updates views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewsListObserver(this, maxId, catId));
    }

    public void getRecommendList(String catId) {

        RetrofitService2 service = Api.getInstance();

        Observable<ThreadRecommend> observable = null;

        if (type == TYPE_NEWS) {
            observable = service.getRecommendList(catId);
        } else if (type == TYPE_ZW) {
            observable = service.getZWRecommendList(catId);
        }

        if (observable == null)
            return;
        // Same threading as getList; RecommendObserver keeps catId for its retry, which reloads
        // both requests.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecommendObserver(this, catId));
    }
}
