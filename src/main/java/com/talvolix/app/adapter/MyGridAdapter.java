/*
 * Grid adapter whose items are pairs of a label string id and a drawable id. Until setItems is
 * called the list is empty and the grid shows nothing. setItems only swaps the list, so the caller
 * must refresh the grid afterwards.
 */
package com.talvolix.app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.ArrayList;

/**
 * Tiles of the "my" page: each item is (label string id, icon drawable id), shown as the icon
 * above its label.
 */
public class MyGridAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<Pair<Integer, Integer>> items = new ArrayList<>();

    public MyGridAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<Pair<Integer, Integer>> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tile = convertView == null ? new TextView(context) : (TextView) convertView;
        // Converts 16 dp to pixels and truncates the result: at density 2.0 that is 32 px above
        // and below.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        tile.setPadding(0, padding, 0, padding);
        tile.setGravity(Gravity.CENTER);
        tile.setText(items.get(position).first);
        // Puts the icon above the label; the zeros leave the other sides without a drawable.
        tile.setCompoundDrawablesWithIntrinsicBounds(0, items.get(position).second, 0, 0);
        return tile;
    }
}
