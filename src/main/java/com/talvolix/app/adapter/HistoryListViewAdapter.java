/*
 * Adapter for the reading-history list view: each row shows the subject of the record at its
 * position. It keeps the caller's list itself, not a copy, so changes to that list appear once the
 * list view is told to refresh.
 */
package com.talvolix.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvolix.app.databinding.ItemHistoryListviewBinding;
import com.talvolix.app.entity.HistoryListObject;

import java.util.List;

/**
 * 阅读记录列表的适配器
 */
public class HistoryListViewAdapter extends BaseAdapter {

    private Context context;
    private List<HistoryListObject> historyList;

    public HistoryListViewAdapter(Context context, List<HistoryListObject> historyList, String url, Handler handler) {
        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again instead of inflated, so only the subject text is set anew
        // each time.
        ItemHistoryListviewBinding binding = convertView == null
                ? ItemHistoryListviewBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemHistoryListviewBinding.bind(convertView);
        binding.historyItemSubjectTv.setText(historyList.get(position).getSubject());
        return binding.getRoot();
    }
}
