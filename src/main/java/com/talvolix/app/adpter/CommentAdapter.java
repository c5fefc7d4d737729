/*
 * List adapter for comments, one row per Comment showing the message, publication date and
 * username. Row views are looked up once per inflated row and kept in a ViewHolder in the view
 * tag. getCount follows the current list, so each position indexes straight into it.
 */
package com.talvolix.app.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvolix.app.R;
import com.talvolix.app.model.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends ZImageCacheBaseAdapter  {
	private List<Comment> mdatas = new ArrayList<Comment>();
	private LayoutInflater inflater;

	public CommentAdapter(Context _context) {
		super(_context);
		inflater = LayoutInflater.from(_context);
	}



	public List<Comment> getMdatas() {
		return mdatas;
	}

	/**
	 * Replaces the list reference without notifying, so the caller must refresh the view. Later
	 * addDatas calls modify the list passed in here.
	 */
	public void setMdatas(List<Comment> mdatas) {
		this.mdatas = mdatas;
	}

	
	/**
	 * Appends to the current list and refreshes at once; an empty list only triggers the refresh.
	 */
	public void addDatas(ArrayList<Comment> mdatas){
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
		if(convertView==null){
			convertView = inflater.inflate(R.layout.comment_listview_item, null);
			mViewHolder  = new ViewHolder();
			mViewHolder.commentTextView = convertView.findViewById(R.id.commentTextView);
			mViewHolder.contentTimeTextView = convertView.findViewById(R.id.timeTextView);
			mViewHolder.usernameTv = convertView.findViewById(R.id.usernameTv);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		// All three fields are set on every call, because a recycled row still holds the previous
		// comment's text.
		mViewHolder.commentTextView.setText(mdatas.get(position).getMsg());
		mViewHolder.contentTimeTextView.setText(mdatas.get(position).getPubdate());
		mViewHolder.usernameTv.setText(mdatas.get(position).getUsername());
		return convertView;
	}


	public final class ViewHolder {

		public TextView commentTextView;
		public TextView contentTimeTextView;
		public TextView usernameTv;
	}
}
