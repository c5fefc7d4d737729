/*
 * Shows a list of comments, each with the author's display name, the message and a time.
 * onBindViewHolder masks author names that start with "mb_". The time shows the relative text when
 * the comment is dated today and the month and day otherwise. setCommentList replaces the stored
 * list, and addCommentList appends to that same list, so setCommentList has to be called first.
 */
package com.talvolix.app.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.app.R;
import com.talvolix.app.entity.CommentListObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoDetailRecyclerViewAdapter extends RecyclerView.Adapter<VideoDetailRecyclerViewAdapter.ViewHolder> {

    private Context context;
    private List<CommentListObject> commentList;
    /**
     * username and showName keep only the row bound last; they are rewritten for each row before
     * use.
     */
    private String username;
    private String showName;

    public VideoDetailRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videodetail_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentListObject itemData = commentList.get(position);
        // The author is read without a null check, so startsWith below needs a non-null author.
        username = itemData.getAuthor();
        // 手机用户名中间部分打码显示
        if (username.startsWith("mb_")) {
            // replace removes every "mb_", not just the prefix. Then the first 3 characters are
            // kept and the rest from index 7. For example, "abcdefghijk" becomes "abc****hijk",
            // and a shorter "abcde" becomes "abc****".
            username = username.replace("mb_", "");
            showName = username.substring(0, Math.min(3, username.length())) + "****" + username.substring(Math.min(7, username.length()));
        } else {
            showName = username;
        }
        holder.mUserNameTv.setText(showName);
        holder.mContentTv.setText(itemData.getMessage());
        SimpleDateFormat sdf = null;
        // Datelines of at most 11 characters are parsed without a year. Null or longer ones use
        // the full pattern, and a null one then fails to parse.
        if (itemData.getDateline() != null && itemData.getDateline().length() <= 11) {
            sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        }
        String time = null;
        try {
            // A missing dateline fails to parse like a malformed one.
            Date date = sdf.parse(itemData.getDateline() == null ? "" : itemData.getDateline());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // For other days, the text is month plus one (Calendar.MONTH counts from 0) and the
            // day, so March 7 becomes "3-7".
            time = DateUtils.isToday(date.getTime()) ? itemData.getTime_past() : (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
            holder.mTimeTv.setText(time);
        } catch (ParseException e) {
            // On a parse failure the time view is not set, and only the stack trace is printed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Zero until a list is set, so no row is bound before then.
        return commentList == null ? 0 : commentList.size();
    }

    /**
     * Stores the caller's list itself, so later addCommentList calls add to that list.
     */
    public void setCommentList(List<CommentListObject> commentList) {
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    public void addCommentList(List<CommentListObject> commentList) {
        // Appends in place and then redraws every row, not just the new ones.
        this.commentList.addAll(commentList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView mUserNameTv;
        public final TextView mContentTv;
        public final TextView mTimeTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mUserNameTv = itemView.findViewById(R.id.tv_username);
            mContentTv = itemView.findViewById(R.id.tv_content);
            mTimeTv = itemView.findViewById(R.id.tv_time);
        }
    }
}
