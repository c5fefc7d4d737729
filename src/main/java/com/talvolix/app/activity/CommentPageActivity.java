/*
 * Shows a thread's comments in a paged list and keeps it in step with new posts. onCreate loads
 * the first page for tid. Each load-more request passes a cursor taken from the loaded comments,
 * so the next page is appended to the same list. The list is also replaced whenever
 * CommentActivity broadcasts a fresh first page under "CommentChange"; this screen subscribes in
 * onCreate and releases the subscription in onDestroy. The StatefulLayout switches between
 * content, empty, offline and error views, and the loading dialog and load-more footer are cleared
 * as each request finishes.
 */
package com.talvolix.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.talvolix.app.R;
import com.talvolix.app.adapter.CommentAdapter;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.activity.base.LoadingDialog;
import com.talvolix.app.entity.CommentList;
import com.talvolix.app.entity.CommentListObject;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.MyPublicUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommentPageActivity extends BaseActivity {
    StatefulLayout stateView;
    CommentAdapter adapter;
    /**
     * Shared by the first load, each load-more and the RxBus callback; the paging cursor is
     * computed from its current contents.
     */
    public List<CommentListObject> list;
    RefreshLayout refreshLayout;
    LoadingDialog progressBar;
    /**
     * Each instance keeps the ids it was launched with, so a newer launch leaves an older, still
     * open instance on its own thread.
     */
    public String mPid, mTid;
    private String mThreadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        //传递id
        Intent intent = getIntent();
        mTid = intent.getStringExtra("tid");
        mPid = intent.getStringExtra("pid");
        mThreadUrl = intent.getStringExtra("thread_url");
        list = new ArrayList<>();
        progressBar = new LoadingDialog(this);
        stateView = findViewById(R.id.view_state);
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setStatusBar(this);
        titleBar.titlebar_left_iv.setOnClickListener(view -> {
            onBackPressed();
        });
        LinearLayout lyComment = findViewById(R.id.ly_comment);
        lyComment.setOnClickListener(v -> {
            // The writer screen gets the same ids and url, so the comment it posts and the list it
            // broadcasts belong to this thread.
            Intent intentWrite = new Intent(this, CommentActivity.class);
            intentWrite.putExtra("pid", mPid);
            intentWrite.putExtra("tid", mTid);
            intentWrite.putExtra("thread_url", mThreadUrl);
            startActivity(intentWrite);
        });
        // 初始化控件
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refresh);
        // Pull-to-refresh is off, so new content arrives only through load-more or the RxBus
        // broadcast.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // Load-more on an empty list sends no request, since no cursor can be taken from it.
            if (list != null && list.size() != 0) {
                progressBar.show();
                String id = MyPublicUtil.INSTANCE.getCommentMaxId(list);
                getCommentList(Integer.valueOf(mTid), id);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        @SuppressLint("ResourceAsColor") int color = ContextCompat.getColor(this, R.color.dividerLine);
        itemDecoration.setDrawable(new ColorDrawable(color));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new CommentAdapter(this);
        recyclerView.setAdapter(adapter);
        // 获取评论列表
        if (mTid != null) {
            progressBar.show();
            getCommentList(Integer.parseInt(mTid), null);
        }
        adapter.setThreadUrl(mThreadUrl, mPid);
        // The subscription starts after the first request is issued, so a broadcast can arrive
        // while that request is still running. Whichever result lands last sets the list.
        acceptCommentChange();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void acceptCommentChange() {
        RxBus.getDefault().subscribe(this, "CommentChange", new RxBus.Callback<ArrayList<CommentListObject>>() {
            @Override
            public void onEvent(ArrayList<CommentListObject> commentListObjects) {
                if (commentListObjects != null && commentListObjects.size() > 0) {
                    stateView.showContent();
                    // The broadcast list replaces the current one instead of merging with it.
                    // Pages loaded earlier are dropped, and the next load-more continues from the
                    // fresh first page. A null or empty broadcast is ignored.
                    list = commentListObjects;
                    adapter.setList(list);
                }
            }
        });
    }

    public void getCommentList(int tid, String maxId) {
        Api.getInstance()
                .getCommentList(tid, maxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentList>() {
                    @Override
                    public void onSuccess(CommentList comment) {
                        if (comment != null && comment.getComment_list() != null && comment.getComment_list().size() != 0) {
                            // A null maxId marks a first load, which replaces the list; a cursor
                            // appends instead. For example, 20 loaded comments plus a page of 10
                            // gives 30 rows.
                            if (maxId == null) {
                                list.clear();
                            }
                            list.addAll(comment.getComment_list());
                            adapter.setList(list);
                            stateView.showContent();
                        } else {
                            // During paging, an empty page only shows a toast and keeps the rows
                            // already shown. On a first load, it switches to the empty view.
                            if (maxId != null) {
                                Toast.makeText(CommentPageActivity.this, "没有更多内容！", Toast.LENGTH_SHORT).show();
                            } else {
                                stateView.showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onErrored(Throwable e, Boolean error) {
                        // The error flag chooses between the offline view and the general error
                        // view. Both retry the failed request, a first load included.
                        if (error) {
                            stateView.showOffline(view -> {
                                progressBar.show();
                                getCommentList(tid, maxId);
                            });
                        } else {
                            stateView.showError(view -> {
                                progressBar.show();
                                getCommentList(tid, maxId);
                            });
                        }

                        e.printStackTrace();
                    }

                    @Override
                    public void onFinished() {
                        // Both indicators are cleared here, whichever one started the request.
                        progressBar.dismiss();
                        refreshLayout.finishLoadMore();

                    }
                });
    }
}
