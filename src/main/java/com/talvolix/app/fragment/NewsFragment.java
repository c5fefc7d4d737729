/*
 * Top news screen: it loads the category list when its view is created, keeps only displayed
 * categories, and turns them into tabs over a ViewPager. A displayed category of type 2 instead
 * enables the title bar's left area, which opens LiveActivity. A LoadingDialog shows while the
 * request runs, and the StatefulLayout offers a retry on failure. cate_list and the tab positions
 * share one order, so sendUserBehavior can map the selected tab back to its category when the tab
 * changes, the fragment resumes or it is shown again.
 */
package com.talvolix.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvolix.app.CZNewsApp;
import com.talvolix.app.R;
import com.talvolix.app.activity.LiveActivity;
import com.talvolix.app.adapter.TabPageIndicatorAdapter;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.activity.base.LoadingDialog;
import com.talvolix.app.entity.CategoryList;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.http.UserBehavior;
import com.talvolix.app.util.ListSortUtil;
import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewsFragment extends Fragment {

    View view;
    CommonTitleBar titleBar;
    TabLayout news_tabs;
    List<CategoryList.CateListBean> cate_list;
    LoadingDialog progressBar;
    /**
     * The field is static, so it holds the pager of the most recently loaded instance and outlives
     * this fragment's view; it stays null until the first successful load.
     */
    public static ViewPager pager;
    StatefulLayout stateView;

    public NewsFragment() {
        // Required empty public constructor
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_news, container, false);
        titleBar = view.findViewById(R.id.titlebar);
        titleBar.setStatusBar(getActivity());
        stateView = view.findViewById(R.id.stateView);
        // The dialog shown here is dismissed in the request's onFinished, and the retry handlers
        // show it again before reloading.
        progressBar = new LoadingDialog(getContext());
        progressBar.show();
        getCategoryList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // cate_list is null until the first successful load and empty when no category became a
        // tab, so nothing is reported before a tab exists.
        if(getUserVisibleHint() && ! isHidden() && cate_list != null && !cate_list.isEmpty()) {
            sendUserBehavior(news_tabs.getSelectedTabPosition());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(getUserVisibleHint() && ! isHidden() && cate_list != null && !cate_list.isEmpty()) {
            sendUserBehavior(news_tabs.getSelectedTabPosition());
        }
    }

    /**
     * selectedPosition indexes cate_list directly, which works because the pager adapter was built
     * from the same sorted list. A type 5 category reports its own URL, and any other reports a
     * thread list path; fid 12, for example, gives thread/list.php?fid=12.
     */
    void sendUserBehavior(int selectedPosition) {
        CategoryList.CateListBean selectedCate = cate_list.get(selectedPosition);
        if (selectedCate.getType() == 5) {
            UserBehavior.setTo(selectedCate.getData().getUrl());
        } else {
            UserBehavior.setTo("thread/list.php?fid=" + selectedCate.getFid());
        }
    }
    void getCategoryList()
    {
        Api.getInstance().getCateList().subscribeOn(Schedulers.io()) .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CategoryList>() {
            @Override
            public void onSuccess(final CategoryList data) {
                // A null or empty reply changes nothing: cate_list keeps its previous value and
                // the state layout is not switched to content.
                if(data!=null && data.getCate_list()!=null && data.getCate_list().size()!=0) {
                    // A fresh list is built on each success, so a reload replaces the categories
                    // behind the tabs instead of appending to them.
                    cate_list = new ArrayList<>();
                    for (CategoryList.CateListBean cate : data.getCate_list()) {
                        if (cate.getType() == 2 && cate.getIs_display() == 1) {
                            titleBar.titlebar_left_iv.setVisibility(View.VISIBLE);
                            titleBar.titlebar_left_tv.setVisibility(View.VISIBLE);
                            // The listener captures this cate, so the live screen receives that
                            // category's fid converted to a string.
                            titleBar.setLeftAreaOnClickListener(v -> {
                                Intent intent = new Intent(getActivity(), LiveActivity.class);
                                intent.putExtra("fid", String.valueOf(cate.getFid()));
                                startActivity(intent);
                            });
                        } else {
                            // Categories not displayed are dropped, and a type 2 category never
                            // becomes a tab, even when it is displayed.
                            if (cate.getIs_display() == 1)
                                cate_list.add(cate);
                        }
                    }
                    // The list is sorted by display_order ascending before the adapter is built,
                    // so tab order and list indices match.
                    new ListSortUtil<CategoryList.CateListBean>().sort(cate_list, "display_order", "asc");
                    pager = view.findViewById(R.id.HomeViewPager);
                    TabPageIndicatorAdapter indicatorAdapter = new TabPageIndicatorAdapter(getChildFragmentManager(), cate_list);
                    pager.setAdapter(indicatorAdapter);
                    news_tabs = view.findViewById(R.id.news_tabs);
                    news_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            View tabView;
                            // A tab's custom view is inflated on its first selection and reused on
                            // later ones.
                            if (tab.getCustomView() != null) {
                                tabView = tab.getCustomView();
                            } else {
                                LayoutInflater inflater = LayoutInflater.from(CZNewsApp.getAppContext());
                                tabView = inflater.inflate(R.layout.custom_tab, null);
                                tab.setCustomView(tabView);
                            }
                            TextView tv_title = new ViewHolder(tabView).tv_title;
                            // A selected tab gets a filled background with white text, and each
                            // selection reports the newly chosen category.
                            tabView.setBackgroundResource(R.drawable.btn_radius_bg_default);
                            tv_title.setTextColor(Color.WHITE);
                            tv_title.setText(tab.getText());
                            sendUserBehavior(tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            // Relies on onTabSelected having already given this tab its custom
                            // view; it switches back to a white background with accent-coloured
                            // text.
                            View tabView = tab.getCustomView();
                            TextView tv_title = new ViewHolder(tabView).tv_title;
                            tabView.setBackgroundColor(Color.WHITE);
                            tv_title.setTextColor(getResources().getColor(R.color.colorAccent));
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    news_tabs.setupWithViewPager(pager);
                    stateView.showContent();
                }
            }

            @Override
            public void onFinished() {
                progressBar.dismiss();
            }

            @Override
            public void onErrored(Throwable e,Boolean isNetWorkError) {
                // Network failures show the offline view and other failures the error view; both
                // retry actions reopen the dialog and repeat the whole load.
                if(isNetWorkError)
                    stateView.showOffline(view -> {
                        progressBar.show();
                        getCategoryList();
                    });
                else
                    stateView.showError(view -> {
                        progressBar.show();
                        getCategoryList();
                    });
                e.printStackTrace(); }
        });
    }

    /**
     * Looks up the title TextView inside a custom_tab root view.
     */
    class ViewHolder {
        TextView tv_title;
        ViewHolder(View root){
            tv_title = root.findViewById(R.id.tv_title);
        }
    }

}
