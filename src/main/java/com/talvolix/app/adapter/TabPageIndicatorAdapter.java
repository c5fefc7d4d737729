/*
 * Supplies the pages, count and tab titles for a pager from a list of categories. getItem builds a
 * new fragment each time the pager asks for one. For the web page category with fid 437, getItem
 * also attaches a callback that sends some link patterns to native screens. notifyDataSetChanged
 * and getItemPosition work as a pair: the first records how many pages exist, and the second
 * spends that count to mark existing pages as changed.
 */
package com.talvolix.app.adapter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvolix.app.activity.NewsDetailActivity;
import com.talvolix.app.activity.ZWListActivity;
import com.talvolix.app.customclass.basicwebview.BasicWebViewFragment;
import com.talvolix.app.entity.CategoryList;
import com.talvolix.app.fragment.NewsListFragment;
import com.talvolix.app.fragment.VideoFragment;

import java.util.List;

/**
 * Builds one pager page per category. The category's type picks the page: 0 is a news list, 5 is a
 * web page and 1 is a video list; any other type gets a news list.
 */
public class TabPageIndicatorAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference from the constructor; getCount, getPageTitle and getItem all read it, so
     * it must not be null.
     */
    private List<CategoryList.CateListBean> cate_list;
    /**
     * Holds only the most recently built fragment; each getItem call overwrites it.
     */
    private Fragment fragment;
    /**
     * Counts down how many more getItemPosition calls return POSITION_NONE after a refresh.
     */
    private int childCount = 0;

    public TabPageIndicatorAdapter(FragmentManager fm, List<CategoryList.CateListBean> list) {
        super(fm);
        this.cate_list = list;
    }

    @Override
    public Fragment getItem(int position) {
        if (cate_list.get(position).getType() == 0) {
            if (cate_list.get(position).getFid() == 435) {
                fragment = NewsListFragment.newInstance(String.valueOf(cate_list.get(position).getFid()), NewsListFragment.TYPE_NEWS);
            } else {
                fragment = NewsListFragment.newInstance(String.valueOf(cate_list.get(position).getFid()), NewsListFragment.TYPE_NEWS);
            }
        } else if (cate_list.get(position).getType() == 5) {

            BasicWebViewFragment.Callback callback = null;
            // Only the category with fid 437 gets the link callback; other web pages get a null
            // callback.
            if (cate_list.get(position).getFid() == 437) {
                // 自定义 webview 跳转：列表和详情链接改用原生页面打开
                callback = (view, url, context) -> {
                    // The callback returns true after opening a native screen and false for any
                    // URL that matches neither pattern.
                    if (url.contains("zw/list.php?zone_id")) {

                        // The zone id is everything after the first "=", up to a following
                        // max_id. For example, "list.php?zone_id=12&max_id=30" gives "12".
                        String str = url.substring(url.indexOf("=") + 1);
                        String zoneId = str;
                        if (url.contains("max_id")) {
                            zoneId = str.substring(0, str.indexOf("&"));
                        }
                        Intent intent = new Intent(context, ZWListActivity.class);
                        intent.putExtra("zone_id", zoneId);
                        context.startActivity(intent);


                        return true;
                    }

                    if (url.contains("detail.php?pid")) {
                        // The pid is everything after the first "=", so any later query parameters
                        // stay in it; "detail.php?pid=88" gives "88".
                        String pid = url.substring(url.indexOf("=") + 1);
                        Intent intent = new Intent();
                        intent.putExtra("pid", pid);
                        intent.setClass(context, NewsDetailActivity.class);
                        context.startActivity(intent);

                        return true;
                    }
                    return false;
                };
            }
            fragment = BasicWebViewFragment.newInstance(cate_list.get(position).getData().getUrl()).setCallBack(callback);
        } else if (cate_list.get(position).getType() == 1) {
            fragment = VideoFragment.newInstance(String.valueOf(cate_list.get(position).getFid()));
        } else {
            fragment = NewsListFragment.newInstance(String.valueOf(cate_list.get(position).getFid()), NewsListFragment.TYPE_NEWS);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return cate_list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return cate_list.get(position).getName();
    }

    @Override
    public void notifyDataSetChanged() {
        // The count is recorded before super runs, so it is already in place when the refresh asks
        // for each page's position.
        childCount = getCount();
        super.notifyDataSetChanged();
    }

    // 数据刷新后让现有页面全部重建
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Each call uses up one unit of the count. With 3 pages, the first 3 calls return
        // POSITION_NONE and later calls fall back to the default answer.
        if (childCount > 0) {
            childCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
