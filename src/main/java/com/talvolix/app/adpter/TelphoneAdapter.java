/*
 * Lists department names with telephone numbers, reusing row views through a ViewHolder kept in
 * each row's tag.
 */
package com.talvolix.app.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvolix.app.R;
import com.talvolix.app.model.TelphoneMessgae;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 电话列表adapter。
 * 
 */

public class TelphoneAdapter extends ZImageCacheBaseAdapter
{
	private LayoutInflater inflater;
	private List<TelphoneMessgae> mdatas = new ArrayList<TelphoneMessgae>();

	public List<TelphoneMessgae> getMdatas()
	{
		return mdatas;
	}

	/**
	 * Keeps the caller's list without notifying the view; later addDatas calls append into that
	 * same list.
	 */
	public void setMdatas(List<TelphoneMessgae> mdatas)
	{
		this.mdatas = mdatas;
	}

	public void addDatas(ArrayList<TelphoneMessgae> mdatas)
	{
		this.mdatas.addAll(mdatas);
		notifyDataSetChanged();
	}

	public TelphoneAdapter(Context _context)
	{
		super(_context);
		inflater = LayoutInflater.from(_context);
	}

	@Override
	public int getCount()
	{
		return mdatas.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Always null, so callers read rows through getMdatas instead.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHolder mViewHolder;
		// Only a fresh row inflates and looks up its two views; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null)
		{

			convertView = inflater.inflate(R.layout.telphone_listview_item,
					null);
			mViewHolder = new ViewHolder();

			mViewHolder.nameTextView = convertView
					.findViewById(R.id.name);
			mViewHolder.telphoneTextView = convertView
					.findViewById(R.id.telphone);

			convertView.setTag(mViewHolder);
		} else
		{
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		// Both text views are set on every call, so a recycled row never keeps the previous row's
		// text.
		mViewHolder.nameTextView
				.setText(mdatas.get(position).getDepartmentName());
		mViewHolder.telphoneTextView
				.setText(mdatas.get(position).getTelphone());

		return convertView;
	};

	public final class ViewHolder
	{
		public TextView nameTextView;
		public TextView telphoneTextView;
	}
}
