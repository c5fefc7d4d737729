/*
 * Binds comment rows for a thread, showing the avatar, the masked author name, the time, the text
 * and the vote counts, and sends up and down votes for a comment. setList supplies the list, which
 * is kept by reference. A successful vote adds one to the count in that list, redraws, and posts
 * the list on RxBus under "CommentChange". setThreadUrl supplies the thread id and url that voteUp
 * passes to the analytics helper, so it has to be called before up votes for those to be recorded
 * with real values. Errors from either vote go to a shared handler with this adapter's context.
 */
package com.talvolix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.talvolix.app.R;
import com.talvolix.app.constants.Constants;
import com.talvolix.app.entity.CommentListObject;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.RetrofitErrorUtils;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.http.errorbean.CommonError;
import com.talvolix.app.util.SHWAnalyticsHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    /**
     * Null until setList is called; getItemCount reports 0 until then.
     */
    private List<CommentListObject> mList;
    private Context mContext;

    public CommentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Thread id and url, used only by voteUp's analytics.
     */
    private String threadUrl;
    private String threadPid;

    public void setList(List<CommentListObject> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setThreadUrl(String threadUrl, String threadPid) {
        this.threadUrl = threadUrl;
        this.threadPid = threadPid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentListObject commentListObject = mList.get(position);
        // An empty or null avatar shows a bundled placeholder; otherwise Glide loads it with the
        // shared options.
        if (TextUtils.isEmpty(commentListObject.getAvatar())) {
            holder.mHeadIv.setImageResource(R.drawable.comment_tophead_iv);
        } else {
            Glide.with(mContext).load(commentListObject.getAvatar())
                    .apply(Constants.glideOptions)
                    .into(holder.mHeadIv);
        }
        // Both listeners capture the position at bind time; the vote callbacks use it to find the
        // row to update.
        holder.mPraiseIv.setOnClickListener(view -> voteUp(commentListObject.getPid(), position));
        holder.mStampIv.setOnClickListener(view -> voteDown(commentListObject.getPid(), position));

        String name = commentListObject.getAuthor();
        // Names starting with mb_ are masked. replace drops every "mb_", then characters 3 to 6
        // become four asterisks: "mb_abcdefghijk" gives "abcdefghijk", then "abc****hijk"; a
        // shorter name keeps what it has of the first three: "mb_abcde" gives "abc****".
        if (commentListObject.getAuthor().startsWith("mb_")) {
            name = name.replace("mb_", "");
            name = name.substring(0, Math.min(3, name.length())) + "****" + name.substring(Math.min(7, name.length()));
        }
        holder.mUserNameTv.setText(name);
        holder.mTimeTv.setText(commentListObject.getDateline());
        holder.mCommentTv.setText(commentListObject.getMessage());
        // Counts come straight from the item, so a local vote increment shows after the next bind.
        holder.mPraiseTv.setText(String.valueOf(commentListObject.getSupport_counts()));
        holder.mStampTv.setText(String.valueOf(commentListObject.getAgainst_counts()));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mHeadIv;
        private final ImageView mPraiseIv;
        private final ImageView mStampIv;
        private final TextView mUserNameTv;
        private final TextView mTimeTv;
        private final TextView mPraiseTv;
        private final TextView mStampTv;
        private final TextView mCommentTv;

        public ViewHolder(View itemView) {
            super(itemView);

            mHeadIv = itemView.findViewById(R.id.iv_head);
            mPraiseIv = itemView.findViewById(R.id.iv_praise);
            mStampIv = itemView.findViewById(R.id.iv_stamp);
            mUserNameTv = itemView.findViewById(R.id.tv_username);
            mTimeTv = itemView.findViewById(R.id.tv_time);
            mPraiseTv = itemView.findViewById(R.id.tv_praise);
            mStampTv = itemView.findViewById(R.id.tv_stamp);
            mCommentTv = itemView.findViewById(R.id.tv_comment);
        }
    }

    /**
     * A vote counts as accepted only when the response's error field equals "0"; a null response
     * or any other value changes nothing.
     */
    private void voteUp(String pid, int position) {
        Api.getInstance()
                .postVoteUp(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonError>() {
                    @Override
                    public void onSuccess(CommonError commonError) {
                        if (commonError != null) {
                            if (commonError.getError() != null && commonError.getError().equals("0")) {
                                // Increments the local count instead of reloading, so 4 becomes 5.
                                mList.get(position).setSupport_counts(mList.get(position).getSupport_counts() + 1);
                                // Rebinds every row, including the one whose count changed.
                                notifyDataSetChanged();
                                // Posts the whole list, not just the changed item, under the tag
                                // "CommentChange".
                                RxBus.getDefault().post(mList, "CommentChange");

                                // The analytics map for this thread id is registered the first
                                // time it is missing, then every accepted up vote records a
                                // praise.
                                if (!SHWAnalyticsHelper.checkMapHasCreate(threadPid)) {
                                    SHWAnalyticsHelper.registerNewsMap(threadPid, threadUrl);
                                }
                                SHWAnalyticsHelper.recordPraise();
                            }
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onErrored(Throwable throwable, Boolean isNetWorkError) {
                        // The error is turned into a CommonError and passed to
                        // voteAndFavouriteError; the stack trace is printed as well.
                        CommonError commonError = RetrofitErrorUtils.INSTANCE.commonErrorHandle(throwable);
                        RetrofitErrorUtils.INSTANCE.voteAndFavouriteError(mContext, commonError);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Same acceptance rule as voteUp, but raises the against count and records no analytics.
     */
    private void voteDown(String pid, int position) {
        Api.getInstance()
                .postVoteDown(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonError>() {
                    @Override
                    public void onSuccess(CommonError commonError) {
                        if (commonError != null) {
                            if (commonError.getError() != null && commonError.getError().equals("0")) {
                                mList.get(position).setAgainst_counts(mList.get(position).getAgainst_counts() + 1);
                                notifyDataSetChanged();
                                RxBus.getDefault().post(mList, "CommentChange");
                            }
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onErrored(Throwable throwable, Boolean isNetWorkError) {
                        CommonError commonError = RetrofitErrorUtils.INSTANCE.commonErrorHandle(throwable);
                        RetrofitErrorUtils.INSTANCE.voteAndFavouriteError(mContext, commonError);
                        throwable.printStackTrace();
                    }
                });
    }
}
