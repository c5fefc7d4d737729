/*
 * Binds points records to rows that show the action name and the signed delta. setList keeps the
 * given list by reference and redraws every row on each call, so a caller that appends to the same
 * list and calls setList again sees the new rows.
 */
package com.talvolix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.app.R;
import com.talvolix.app.entity.MemberIntegrationObject;

import java.util.List;
import java.util.Locale;

public class IntegrationAdapter extends RecyclerView.Adapter<IntegrationAdapter.ViewHolder> {
    /**
     * Null until setList is called; getItemCount reports 0 until then.
     */
    private List<MemberIntegrationObject> mList;
    private Context mContext;

    public IntegrationAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<MemberIntegrationObject> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integration, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberIntegrationObject memberIntegrationObject = mList.get(position);
        holder.mTitleTv.setText(memberIntegrationObject.getAction_name());
        // %+d always prints a sign: 5 shows "+5", -3 shows "-3" and 0 shows "+0". A fixed locale
        // keeps the digits the same whatever the device locale is.
        holder.mScoreTv.setText(String.format(Locale.CHINA, "%+d", memberIntegrationObject.getDelta()));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTitleTv;
        private final TextView mScoreTv;

        public ViewHolder(View itemView) {
            super(itemView);

            mTitleTv = itemView.findViewById(R.id.tv_title);
            mScoreTv = itemView.findViewById(R.id.tv_score);
        }
    }
}
