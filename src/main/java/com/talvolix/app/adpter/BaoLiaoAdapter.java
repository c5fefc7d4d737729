/*
 * List adapter that shows stored news tips, one row per BaoLiao with its content and time. Rows
 * are recycled through a ViewHolder kept in the view tag, and the row count always follows the
 * current list.
 */
package com.talvolix.app.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvolix.app.R;
import com.talvolix.app.model.BaoLiao;

import java.util.ArrayList;
import java.util.List;

public class BaoLiaoAdapter extends ZImageCacheBaseAdapter  {
	private List<BaoLiao> mdatas = new ArrayList<BaoLiao>();
	private LayoutInflater inflater;

	public BaoLiaoAdapter(Context _context) {
		super(_context);
		inflater = LayoutInflater.from(_context);
	}



	public List<BaoLiao> getMdatas() {
		return mdatas;
	}

	/**
	 * Swaps the list reference without calling notifyDataSetChanged, so the caller must refresh
	 * the list itself. Later addDatas calls append to the list passed in here.
	 */
	public void setMdatas(List<BaoLiao> mdatas) {
		this.mdatas = mdatas;
	}

	
	public void addDatas(ArrayList<BaoLiao> mdatas){
		this.mdatas.addAll(mdatas);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mdatas.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		// A new row looks up its views once and stores them in the tag; a recycled row reuses
		// them. Both text fields are rewritten on every call, so no old text remains.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.brokenews_listview_item, null);
			mViewHolder  = new ViewHolder();
			mViewHolder.baoliaoTextView = convertView.findViewById(R.id.baoliaoTextView);
			mViewHolder.contentTimeTextView = convertView.findViewById(R.id.timeTextView);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		mViewHolder.baoliaoTextView.setText(mdatas.get(position).getContent());
		mViewHolder.contentTimeTextView.setText(mdatas.get(position).getTime());
		return convertView;
	}


	public final class ViewHolder {

		public TextView baoliaoTextView;
		public TextView contentTimeTextView;
	}
}
