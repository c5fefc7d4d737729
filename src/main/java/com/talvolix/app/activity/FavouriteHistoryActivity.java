/*
 * Shows one paged list, either the user's favourites or their browsing history, chosen once in
 * onCreate from the "to" intent extra. Both modes follow the same flow. onCreate sets up the title
 * bar, wires the load-more listener and requests page mPage. Each successful response appends its
 * items to the shared list, hands the adapter a fresh copy and advances mPage, so the next
 * load-more asks for the following page. Pull-to-refresh is disabled, so the list only grows, and
 * only the adapter for the chosen mode is created.
 */
package com.talvolix.app.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.app.R;
import com.talvolix.app.adapter.FavouriteAdapter;
import com.talvolix.app.adapter.HistoryAdapter;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.activity.base.LoadingDialog;
import com.talvolix.app.entity.FavorListBean;
import com.talvolix.app.entity.HistoryList;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.RetrofitErrorUtils;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.http.errorbean.CommonError;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class FavouriteHistoryActivity extends BaseActivity {
    private CommonTitleBar titleBar;
    private LoadingDialog progressBar;
    private RecyclerView recycleView;
    private RefreshLayout refreshLayout;

    /**
     * Next page to request, starting at 1. Every successful response increments it, so after the
     * first load it is 2 and the first load-more asks for page 2.
     */
    private int mPage = 1;

    /**
     * Raw list of every item received so far in the mode chosen in onCreate. Each response's items
     * are appended here before a copy goes to the adapter.
     */
    private List list;

    private FavouriteAdapter mFavouriteAdapter;
    private HistoryAdapter mHistoryAdapter;

    /**
     * Mode read from the intent, one of the TO values; a missing extra means FAVOURITE.
     */
    private int to;

    /**
     * Source-only holder for the mode values. Fields of an annotation type are implicitly public
     * static final, so TO.FAVOURITE and TO.HISTORY are plain int constants usable in comparisons.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TO {
        int FAVOURITE = 0;
        int HISTORY = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_history);

        list = new ArrayList();

        to = getIntent().getIntExtra("to", FavouriteHistoryActivity.TO.FAVOURITE);

        titleBar = findViewById(R.id.titlebar);
        titleBar.setStatusBar(this);

        if (to == TO.FAVOURITE) {
            titleBar.titlebar_title_tv.setText(getString(R.string.title_favourite));

            // In favourite mode each tap flips the right title-bar text between its two labels and
            // toggles the adapter's delete mode in the same step, so label and delete state change
            // together.
            titleBar.titlebar_right_tv.setOnClickListener((v) -> {
                if (titleBar.titlebar_right_tv.getText().equals("编辑")) {
                    titleBar.titlebar_right_tv.setText("完成");
                } else {
                    titleBar.titlebar_right_tv.setText("编辑");
                }

                mFavouriteAdapter.changeDeleteShow();
            });
        } else {
            titleBar.titlebar_title_tv.setText(getString(R.string.title_history));
            titleBar.titlebar_right_tv.setVisibility(View.INVISIBLE);
            titleBar.titlebar_right_tv.setOnClickListener(null);
        }

        titleBar.titlebar_left_iv.setOnClickListener((v) -> {
            onBackPressed();
        });

        progressBar = new LoadingDialog(this);

        recycleView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.smartRefreshLayout);

        // Only load-more is enabled. It requests page mPage, which the last successful response
        // has already advanced.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener((v) -> {
            if (to == FavouriteHistoryActivity.TO.FAVOURITE) {
                getFavouriteList(mPage);
            } else {
                getHistoryList(mPage);
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        int color = ContextCompat.getColor(this, R.color.dividerLine);
        dividerItemDecoration.setDrawable(new ColorDrawable(color));
        recycleView.addItemDecoration(dividerItemDecoration);

        // The adapter is attached before the first request because onSuccess submits into it.
        if (to == FavouriteHistoryActivity.TO.FAVOURITE) {
            mFavouriteAdapter = new FavouriteAdapter();
            recycleView.setAdapter(mFavouriteAdapter);
            getFavouriteList(mPage);
        } else {
            mHistoryAdapter = new HistoryAdapter();
            recycleView.setAdapter(mHistoryAdapter);
            getHistoryList(mPage);
        }
    }

    @Override
    protected void onDestroy() {
        // mFavouriteAdapter is only created in favourite mode, so this check keeps history mode
        // from touching a null adapter.
        if (to == TO.FAVOURITE) {
            mFavouriteAdapter.cancelDialog();
        }
        super.onDestroy();
    }

    public void getFavouriteList(int page) {
        Api.getInstance()
                .getFavourite(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FavorListBean>() {
                    @Override
                    public void onSuccess(FavorListBean t) {
                        // A non-empty page is appended, and the adapter gets a new ArrayList copy
                        // of the whole list, kept apart from the list later addAll calls change.
                        // An empty page after earlier items shows the no-more-content toast; an
                        // empty first page shows nothing.
                        if (t != null && t.getFavorite_list() != null && t.getFavorite_list().size() > 0) {
                            list.addAll(t.getFavorite_list());
                            mFavouriteAdapter.submitList(new ArrayList<>(list));
                        } else if (list.size() != 0) {
                            Toast.makeText(FavouriteHistoryActivity.this, "没有更多内容！", Toast.LENGTH_SHORT).show();
                        }
                        // Also runs for an empty page, so repeated load-more past the end keeps
                        // asking for higher page numbers.
                        mPage++;
                    }

                    @Override
                    public void onFinished() {
                        // Ends the refresh layout's load-more state so a later pull can start
                        // another request.
                        progressBar.dismiss();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onErrored(Throwable e, Boolean isNetWorkError) {
                        // The throwable is first turned into a CommonError, then handed with this
                        // activity to the shared error handler.
                        CommonError commonError = RetrofitErrorUtils.INSTANCE.commonErrorHandle(e);
                        RetrofitErrorUtils.INSTANCE.favouriteError(FavouriteHistoryActivity.this, commonError);
                    }
                });

    }

    public void getHistoryList(int page) {
        Observable<HistoryList> observable = Api.getInstance()
                .getHistroy(page);
        // A null observable returns without subscribing, so none of the callbacks below run for
        // this call.
        if (observable == null) return;


        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HistoryList>() {
                    @Override
                    public void onSuccess(HistoryList t) {
                        // Same paging rules as getFavouriteList, applied to history items and the
                        // history adapter.
                        if (t != null && t.getHistory_list() != null && t.getHistory_list().size() > 0) {
                            list.addAll(t.getHistory_list());
                            mHistoryAdapter.submitList(new ArrayList<>(list));
                        } else if (list.size() != 0) {
                            Toast.makeText(FavouriteHistoryActivity.this, "没有更多内容！", Toast.LENGTH_SHORT).show();
                        }
                        mPage++;
                    }

                    @Override
                    public void onFinished() {
                        progressBar.dismiss();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onErrored(Throwable e, Boolean isNetWorkError) {
                        // History errors go through the same favouriteError handler as favourite
                        // errors.
                        CommonError commonError = RetrofitErrorUtils.INSTANCE.commonErrorHandle(e);
                        RetrofitErrorUtils.INSTANCE.favouriteError(FavouriteHistoryActivity.this, commonError);
                    }
                });
    }
}
