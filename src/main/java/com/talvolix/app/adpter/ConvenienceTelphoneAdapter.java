package com.talvolix.app.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.app.R;

/**
 * Adapter with one row per category: its image, with its name over it. The row count is always
 * the length of imageRes.
 */
public class ConvenienceTelphoneAdapter extends ZImageCacheBaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Array order is row order: position i shows imageRes[i]. Adding an entry adds a row with no
	 * other change.
	 */
	private int[] imageRes = {R.drawable.government,R.drawable.medical,R.drawable.lifeservice,R.drawable.foodtelphone,R.drawable.complaints,R.drawable.economic,R.drawable.traffic};
	/** The category names, in the order of imageRes. */
	private String[] names = {"政府部门","医疗部门","生活服务","美食电话","投诉举报","经济金融","交通出行"};

	public ConvenienceTelphoneAdapter(Context _context) {
		super(_context);
		inflater = LayoutInflater.from(_context);
	}

	@Override
	public int getCount() {
		return imageRes.length;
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
			convertView = inflater.inflate(R.layout.conveniencetelphone_list_item, null);
			mViewHolder  = new ViewHolder();
			mViewHolder.imageView = convertView.findViewById(R.id.imageView);
			mViewHolder.nameView = convertView.findViewById(R.id.nameView);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// recycled rows must show the image of their current position
		mViewHolder.imageView.setImageResource(imageRes[position]);
		mViewHolder.nameView.setText(names[position]);
		return convertView;
	}


	public final class ViewHolder {
		public ImageView imageView;
		public TextView nameView;
	}
}
