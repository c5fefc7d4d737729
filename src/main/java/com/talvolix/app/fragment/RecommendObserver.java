/*
 * Fills the fragment's banner from the recommendation response and routes clicks to
 * fragment.bannerListener by position. It shares the fragment's state view with NewsListObserver.
 * Its success and error paths check newsList so that the banner's result does not hide list
 * content, and does not hide an error view the list request left.
 */
package com.talvolix.app.fragment;

import com.talvolix.app.entity.ThreadRecommend;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.dataloader.GlideImageLoader;

class RecommendObserver extends BaseObserver<ThreadRecommend> {

    /**
     * Category id; used only by the retry actions.
     */
    final String id;

    final NewsListFragment fragment;

    RecommendObserver(NewsListFragment fragment, String id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onSuccess(ThreadRecommend recommend) {
        /*为空效果展示*/
        if (recommend == null || recommend.getRecommend_list() == null || recommend.getRecommend_list().size() == 0) {
            // On an empty response the banner keeps what it showed before and the state view is
            // left alone.
            return;
        }

        // The list is replaced, not copied into, and bannerListener then indexes this new list by
        // banner position.
        fragment.recommendList = recommend.getRecommend_list();

        // Clearing first stops the parallel lists from growing across refreshes; for example, a
        // response of 5 leaves exactly 5 entries in each.
        fragment.recommendImages.clear();
        fragment.recommendTitles.clear();
        fragment.recommendPids.clear();

        for (int i = 0;i<fragment.recommendList.size();i++){
            fragment.recommendImages.add(fragment.recommendList.get(i).getThumb_pic().getUrl());
            fragment.recommendTitles.add(fragment.recommendList.get(i).getSubject());
            fragment.recommendPids.add(fragment.recommendList.get(i).getPid());
        }

        //设置banner样式
        fragment.banner.setAdapter(new GlideImageLoader(fragment.recommendImages, fragment.recommendTitles))
                //设置轮播图的监听
                .setOnBannerListener((data, position) -> fragment.bannerListener.OnBannerClick(fragment.recommendList.get(position), position))
                .start();

        // Success here shows content only once the list has items, so an error view left by the
        // list request stays with its retry.
        if (!fragment.newsList.isEmpty()) {
            fragment.stateView.showContent();
        }
    }

    @Override
    public void onFinished() {
        // NewsListObserver does the same, so whichever response finishes first ends the refresh
        // animation.
        fragment.refreshLayout.finishRefresh();
        fragment.progressBar.dismiss();
    }

    @Override
    public void onErrored(Throwable e, Boolean isNetWorkError) {
        // A loaded list stays in view when only the banner fails.
        if (!fragment.newsList.isEmpty()) {
            e.printStackTrace();
            return;
        }
        // Only reached when no list is loaded, so the banner's failure decides what the state view
        // shows.
        if (isNetWorkError) {
            fragment.stateView.showOffline(v -> {
                fragment.progressBar.show();
                // Retry reloads the recommendations and the news list, as a refresh does.
                fragment.getRecommendList(id);
                fragment.getList(id, null);
            });
        } else {
            // The error view's retry also reloads both requests, the same as the offline retry.
            fragment.stateView.showError(v -> {
                fragment.progressBar.show();
                fragment.getRecommendList(id);
                fragment.getList(id, null);
            });
        }
        e.printStackTrace();
    }
}
