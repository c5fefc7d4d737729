/*
 * Shows thread items in a RecyclerView and opens a detail screen when a row is tapped. Each item's
 * list type picks one of three row layouts. setThreadList stores the list and redraws, and
 * getItemCount reports zero until it is called, so the list has to be set before rows can appear.
 * onCreateViewHolder builds a holder for the view type. onBindViewHolder then takes the image and
 * text views from whichever holder it gets, loads the images with Glide, formats the time and sets
 * a click handler chosen by the item's type string.
 */
package com.talvolix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvolix.app.R;
import com.talvolix.app.activity.LiveDetailActivity;
import com.talvolix.app.activity.NewsDetailActivity;
import com.talvolix.app.activity.VideoDetailActivity;
import com.talvolix.app.constants.Constants;
import com.talvolix.app.customclass.basicwebview.BasicWebViewActivity;
import com.talvolix.app.entity.ThreadList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "NewsListAdapter";
    /**
     * Used for Glide loads and for starting detail activities from the click handler.
     */
    private Context context;
    /**
     * Null until setThreadList is called; it holds the caller's list itself, not a copy.
     */
    private List<ThreadList.ThreadListObject> newsList;
    /**
     * View type codes compared with each item's list type; any other value gets the default row.
     */
    private static final int TYPE_LARGE = 1;
    private static final int TYPE_THREE = 2;

    public NewsListRecyclerViewAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemViewType(int position) {
        // The item's own list type is returned as the view type, so RecyclerView recycles rows
        // only among items of the same layout.
        return newsList.get(position).getList_type();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Types 1 and 2 get the large and three-image layouts; every other value, including 0,
        // inflates the default row.
        if (viewType == TYPE_LARGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newslist_large, parent, false);
            viewHolder = new ViewHolderLarge(view);
        } else if (viewType == TYPE_THREE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newslist_three, parent, false);
            viewHolder = new ViewHolderThree(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_homelistview, parent, false);
            viewHolder = new ViewHolderDefault(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThreadList.ThreadListObject itemData = newsList.get(position);

        // Each holder keeps its views in its own fields, so they are gathered into these locals
        // and the loading code below is shared. second and third stay null unless the holder is
        // the three-image one.
        ImageView first = null, second = null, third = null;
        TextView title = null, time = null;
        if (holder instanceof ViewHolderLarge) {
            ViewHolderLarge largeHolder = (ViewHolderLarge) holder;
            first = largeHolder.mFirstIv;
            title = largeHolder.mTitleTv;
            time = largeHolder.mTimeTv;
        } else if (holder instanceof ViewHolderThree) {
            ViewHolderThree threeHolder = (ViewHolderThree) holder;
            first = threeHolder.mFirstIv;
            second = threeHolder.mSecondIv;
            third = threeHolder.mThirdIv;
            title = threeHolder.mTitleTv;
            time = threeHolder.mTimeTv;
        } else {
            ViewHolderDefault holderDefault = (ViewHolderDefault) holder;
            first = holderDefault.mFirstIv;
            title = holderDefault.mTitleTv;
            time = holderDefault.mTimeTv;
        }

        // A missing thumbnail passes a null model to Glide instead of throwing here.
        Glide.with(context)
                .load(itemData.getThumb_pic() == null ? null : itemData.getThumb_pic().getUrl())
                .apply(Constants.glideOptions)
                .into(first);

        // The second and third pictures come from thumb_extra and load only for list type 2 when
        // extra thumbs are present. The null checks skip any image view the holder does not have.
        if (itemData.getList_type() == TYPE_THREE && itemData.getThumb_extra() != null) {
            if (second != null) {
                Glide.with(context)
                        .load(itemData.getThumb_extra().getPic2())
                        .apply(Constants.glideOptions)
                        .into(second);
            }

            if (third != null) {
                Glide.with(context)
                        .load(itemData.getThumb_extra().getPic3())
                        .apply(Constants.glideOptions)
                        .into(third);
            }
        }

        title.setText(itemData.getSubject());
        SimpleDateFormat sdf = null;
        // A dateline of at most 11 characters is treated as the short form with no year. For
        // example, "05-12 08:30" is 11 characters. Longer or null datelines use the full pattern
        // with a year.
        if (itemData.getDateline() != null && itemData.getDateline().length() <= 11) {
            sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        }
        Date date = null;
        try {
            // A missing dateline fails to parse like a malformed one.
            date = sdf.parse(itemData.getDateline() == null ? "" : itemData.getDateline());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // 短格式日期不含年份，补上当前年份再判断是否为今天
            if (itemData.getDateline() != null && itemData.getDateline().length() <= 11) {
                // getYear and setYear both count from 1900, so the offset cancels. calendar was set
                // earlier, but only its month and day are read.
                date.setYear(new Date().getYear());
            }
            // For items dated today, the relative text from time_past is shown. Otherwise the
            // month and day come from calendar, with +1 because Calendar.MONTH is zero-based, so
            // May 12 shows as "5-12".
            time.setText(DateUtils.isToday(date.getTime()) ? itemData.getTime_past() : (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));

        } catch (ParseException e) {
            // When parsing fails, the time view's text is not set and only the stack trace is
            // printed.
            e.printStackTrace();
        }

        // The listener captures this position's item, and each rebind replaces it. Type "3" opens
        // a web page using the item's data as the id, "6" opens video detail with pid and tid, "7"
        // opens live detail, and any other type opens news detail with pid.
        holder.itemView.setOnClickListener(v -> {
            if (itemData.getType().equals("3")) {
                Intent intent = new Intent(context, BasicWebViewActivity.class);
                intent.putExtra("url", "http://portal.example/html/wap/special_detail.php?id=" + itemData.getData());
                intent.putExtra("title", "专题");
                context.startActivity(intent);
            } else if (itemData.getType().equals("6")) {
                Intent intent = new Intent();
                intent.putExtra("pid", itemData.getPid());
                intent.putExtra("tid", itemData.getTid());
                intent.setClass(context, VideoDetailActivity.class);
                context.startActivity(intent);
            } else if (itemData.getType().equals("7")) {
                // The item's data is written out with Gson and read back so its fields can be used
                // as a DataBean.
                String json = Constants.myGson.toJson(itemData.getData());
                ThreadList.ThreadListObject.DataBean data = Constants.myGson.fromJson(json, ThreadList.ThreadListObject.DataBean.class);

                // A live item opens only when it has both live info and a thumbnail, because the
                // poster extra comes from the thumbnail URL.
                if (data.getLive() != null && itemData.getThumb_pic() != null) {
                    Intent intent = new Intent(context, LiveDetailActivity.class);
                    intent.putExtra("title", data.getLive().getTitle());
                    intent.putExtra("desc", data.getLive().getIntro());
                    intent.putExtra("poster", itemData.getThumb_pic().getUrl());
                    intent.putExtra("url", data.getLive().getLink());
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("pid", itemData.getPid());
                intent.setClass(context, NewsDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    /**
     * Takes a raw List, so the element type is not checked here; the list is stored as given and
     * every row is redrawn.
     */
    public void setThreadList(List threadList) {
        newsList = threadList;
        notifyDataSetChanged();
    }

    /**
     * Holder for the large layout, which has one image plus a title and a time.
     */
    private class ViewHolderLarge extends RecyclerView.ViewHolder {

        private final ImageView mFirstIv;
        private final TextView mTitleTv;
        private final TextView mTimeTv;


        public ViewHolderLarge(View itemView) {
            super(itemView);
            mFirstIv = itemView.findViewById(R.id.iv_first);
            mTitleTv = itemView.findViewById(R.id.tv_large_title);
            mTimeTv = itemView.findViewById(R.id.tv_large_time);

        }
    }

    /**
     * Holder for the three-image layout; it is the only holder that fills second and third in
     * onBindViewHolder.
     */
    private class ViewHolderThree extends RecyclerView.ViewHolder {

        private final ImageView mFirstIv;
        private final ImageView mSecondIv;
        private final ImageView mThirdIv;
        private final TextView mTitleTv;
        private final TextView mTimeTv;


        public ViewHolderThree(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.tv_three_title);
            mFirstIv = itemView.findViewById(R.id.iv_first);
            mSecondIv = itemView.findViewById(R.id.iv_second);
            mThirdIv = itemView.findViewById(R.id.iv_third);
            mTimeTv = itemView.findViewById(R.id.tv_three_time);

        }
    }

    /**
     * Holder for every list type other than 1 and 2, with one image, a title and a time.
     */
    private class ViewHolderDefault extends RecyclerView.ViewHolder {

        private final ImageView mFirstIv;
        private final TextView mTitleTv;
        private final TextView mTimeTv;


        public ViewHolderDefault(@NonNull View itemView) {
            super(itemView);
            mFirstIv = itemView.findViewById(R.id.iv_first);
            mTitleTv = itemView.findViewById(R.id.tv_title);
            mTimeTv = itemView.findViewById(R.id.tv_time);
        }
    }
}
