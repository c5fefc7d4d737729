/*
 * Shows video thread items with a poster, a title and a time, and passes each tapped item to an
 * optional callback. setThreadList stores the list and redraws, and the count stays zero until it
 * is called. The time follows a date rule: datelines of 11 characters or fewer are parsed without
 * a year. An item dated today shows its relative text, and other items show the month and day.
 */
package com.talvolix.app.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvolix.app.R;
import com.talvolix.app.constants.Constants;
import com.talvolix.app.entity.ThreadList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = "VideoAdapter";
    private Context context;

    private List<ThreadList.ThreadListObject> videoList;
    /**
     * May be null; taps then do nothing.
     */
    @Nullable
    private final VideoClickCallback clickCallback;

    public VideoRecyclerViewAdapter(Context context, @Nullable VideoClickCallback clickCallback) {
        this.context = context;
        this.clickCallback = clickCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ThreadList.ThreadListObject itemData = videoList.get(position);
        // A missing thumbnail passes a null model to Glide rather than throwing here.
        Glide.with(context)
                .load(itemData.getThumb_pic() == null ? null : itemData.getThumb_pic().getUrl())
                .apply(Constants.glideOptions)
                .into(holder.mPoster);
        holder.mTitleTv.setText(videoList.get(position).getSubject());
        SimpleDateFormat sdf = null;
        // Short datelines use the pattern without a year; null ones take the full pattern and then
        // fail to parse.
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
            // Calendar.MONTH counts from 0, hence the +1; December 25 shows as "12-25".
            time = DateUtils.isToday(date.getTime()) ? itemData.getTime_past() : (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
            holder.mTimeTv.setText(time);
        } catch (ParseException e) {
            // When parsing fails, the time view is not set, and the stack trace is printed.
            e.printStackTrace();
        }
        // The callback gets the whole item for this position, captured when the row is bound.
        holder.itemView.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onClick(itemData);
            }
        });

    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    /**
     * Takes a raw List, which is stored as given without any element check, then redraws every
     * row.
     */
    public void setThreadList(List threadList) {
        videoList = threadList;
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView mPoster;
        public final TextView mTitleTv;
        public final TextView mTimeTv;

        public ViewHolder(View view) {
            super(view);
            mPoster = view.findViewById(R.id.iv_poster);
            mTitleTv = view.findViewById(R.id.tv_title);
            mTimeTv = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * The adapter keeps this callback as a raw type and passes the row's ThreadListObject to
     * onClick.
     */
    public interface VideoClickCallback<T> {
        void onClick(T videoItem);
    }
}
