/*
 * Applies list responses to NewsListFragment. A first page (null or empty maxId) replaces
 * newsList, a later page appends to it, and the adapter gets the whole list each time. An empty
 * response shows a toast for a page load or the empty state for a first load, and errors show an
 * offline or error view whose retry reloads the first page.
 */
package com.talvolix.app.fragment;

import android.widget.Toast;

import com.talvolix.app.entity.ThreadList;
import com.talvolix.app.http.BaseObserver;

class NewsListObserver extends BaseObserver<ThreadList> {

    /**
     * The cursor the request was made with; null for a first-page request.
     */
    final String maxId;
    /**
     * Category id; used only by the retry actions.
     */
    final String id;

    final NewsListFragment fragment;

    NewsListObserver(NewsListFragment fragment, String maxId, String id) {
        this.fragment = fragment;
        this.maxId = maxId;
        this.id = id;
    }

    @Override
    public void onSuccess(ThreadList list) {
        /*为空效果展示*/
        if (list == null || list.getThread_list() == null || list.getThread_list().size() == 0) {
            // With a non-null maxId the items already shown stay, and the toast says there is no
            // more content; with no cursor the empty state replaces the list.
            if (maxId != null) {
                Toast.makeText(fragment.getContext(), "没有更多内容！", Toast.LENGTH_SHORT).show();
            } else {
                fragment.stateView.showEmpty();
            }

            return;
        }

        // Example: a refresh with maxId null clears and then adds 20 items, giving 20; a next page
        // with 15 items gives 35.
        if (maxId == null || maxId.length() == 0) {
            fragment.newsList.clear();
        }
        fragment.newsList.addAll(list.getThread_list());
        fragment.recyclerViewAdapter.setThreadList(fragment.newsList);

        fragment.stateView.showContent();
    }

    @Override
    public void onFinished() {
        // RecommendObserver does the same two steps, so either response can end the refresh and
        // hide the dialog.
        fragment.refreshLayout.finishRefresh();
        fragment.progressBar.dismiss();
    }

    @Override
    public void onErrored(Throwable e, Boolean isNetWorkError) {
        // Both retries reload only the first page of the list, not the recommendations.
        if (isNetWorkError) {
            fragment.stateView.showOffline(v -> {
                fragment.progressBar.show();
                fragment.getList(id, null);
            });
        } else {
            fragment.stateView.showError(v -> {
                fragment.progressBar.show();
                fragment.getList(id, null);
            });
        }
        e.printStackTrace();
    }
}
