/*
 * Shows the member's points records as a paged list and puts the total of every loaded record's
 * delta in the title bar. onCreate sets up the title bar and a divided RecyclerView, turns off
 * pull-to-refresh but keeps load-more, then requests page 1. Each getList result is appended to
 * mList, the same list the adapter is given, and mPage moves forward after every successful
 * response so the next load-more asks for the following page. The loading dialog and the load-more
 * footer are both closed in onFinished.
 */
package com.talvolix.app.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.app.R;
import com.talvolix.app.adapter.IntegrationAdapter;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.activity.base.LoadingDialog;
import com.talvolix.app.entity.MemberIntegration;
import com.talvolix.app.entity.MemberIntegrationObject;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.RetrofitErrorUtils;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.http.errorbean.CommonError;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IntegrationActivity extends BaseActivity {

    private CommonTitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private List<MemberIntegrationObject> mList;
    private RefreshLayout mRefreshLayout;
    private IntegrationAdapter mIntegrationAdapter;
    private LoadingDialog mProgressBar;//进度条
    /**
     * Next page to request; starts at 1 and goes up by one in onSuccess, so a load-more after the
     * first response asks for page 2.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integration);
        // Holds every page loaded so far; this one instance is passed to the adapter on each
        // update.
        mList = new ArrayList<>();

        mTitleBar = findViewById(R.id.titlebar);
        mTitleBar.setStatusBar(this);
        mTitleBar.titlebar_left_iv.setOnClickListener(view -> finish());
        mTitleBar.titlebar_right_iv.setOnClickListener(view -> startActivity(new Intent(IntegrationActivity.this,
                IntegrationHelpActivity.class)));

        mProgressBar = new LoadingDialog(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Only load-more is active, so pulling down never reloads and records are only ever
        // appended.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Shown here and dismissed in onFinished once the request ends.
            mProgressBar.show();
            getList(mPage);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        int color = ContextCompat.getColor(this, R.color.dividerLine);
        divider.setDrawable(new ColorDrawable(color));
        mRecyclerView.addItemDecoration(divider);

        mIntegrationAdapter = new IntegrationAdapter(this);
        mRecyclerView.setAdapter(mIntegrationAdapter);
        // The first page is fetched without showing the dialog; onFinished still calls dismiss on
        // it.
        getList(mPage);
    }

    /**
     * Requests one page on an io thread and handles the result on the main thread, because the
     * callbacks touch views and mList. The second request argument is passed as null.
     */
    public void getList(int page) {
        Api.getInstance()
                .postMemberIntegration(page, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberIntegration>() {
                    @Override
                    public void onSuccess(MemberIntegration memberIntegration) {
                        // A null result or an empty credit_list is treated as no more data.
                        if (memberIntegration != null && memberIntegration.getCredit_list().size() > 0) {
                            mList.addAll(memberIntegration.getCredit_list());
                            mIntegrationAdapter.setList(mList);
                            // The total covers all of mList, not only the new page: page 1 deltas
                            // 5 and -2 then page 2 delta 10 shows 13. Streams need API 24 (N), so
                            // older devices use the loop, which gives the same total.
                            int sum = 0;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                sum = mList.stream()
                                        .map(MemberIntegrationObject::getDelta).reduce(0, Integer::sum);

                            } else {
                                for (MemberIntegrationObject object : mList
                                ) {
                                    sum += object.getDelta();
                                }
                            }
                            mTitleBar.titlebar_below_tv.setText(String.valueOf(sum));
                        } else {
                            // The "no more content" toast appears only when something is already
                            // listed, so an empty first page shows no message.
                            if (mList.size() != 0)
                                Toast.makeText(IntegrationActivity.this, "没有更多内容！", Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both branches, so the page number also advances when a page
                        // comes back empty.
                        mPage += 1;
                    }

                    @Override
                    public void onFinished() {
                        mProgressBar.dismiss();
                        // Stops the load-more footer started by the user's gesture.
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onErrored(Throwable throwable, Boolean isNetWorkError) {
                        // The error is turned into a CommonError and passed to favouriteError with
                        // this activity as the context.
                        CommonError commonError = RetrofitErrorUtils.INSTANCE.commonErrorHandle(throwable);
                        RetrofitErrorUtils.INSTANCE.favouriteError(IntegrationActivity.this, commonError);
                    }
                });
    }
}
