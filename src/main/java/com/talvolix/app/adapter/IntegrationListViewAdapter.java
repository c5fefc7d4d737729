/*
 * Fills a list with member integration records, one row per record showing its action name and its
 * delta. getView inflates a new row on every call, ignoring convertView, and reads both values
 * from the record at the given position. getItemId simply returns the position.
 */
package com.talvolix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvolix.app.R;
import com.talvolix.app.entity.MemberIntegrationObject;

import java.util.ArrayList;

public class IntegrationListViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MemberIntegrationObject> memberIntegration;

    public IntegrationListViewAdapter(Context context, ArrayList<MemberIntegrationObject> memberIntegration) {
        this.context = context;
        this.memberIntegration = memberIntegration;
    }

    @Override
    public int getCount() {
        return memberIntegration.size();
    }

    @Override
    public Object getItem(int position) {
        return memberIntegration.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_integration_listview, null);
        TextView actionTv = convertView.findViewById(R.id.integrationActionTv);
        TextView deltaTv = convertView.findViewById(R.id.integrationDeltaTv);

        actionTv.setText(memberIntegration.get(position).getAction_name());
        // The delta is turned into a string first, because passing an int straight to setText
        // would be read as a resource id.
        deltaTv.setText(String.valueOf(memberIntegration.get(position).getDelta()));

        return convertView;
    }
}
