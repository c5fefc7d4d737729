/*
 * Builds the left menu view, binds eight icons and gives each one its own click listener. Every
 * click creates a new Intent and starts it from the host activity, so icons keep no state between
 * taps. The home icon reaches into the host's slidingMenu field. The fragment therefore only works
 * when hosted by HomBaseActivity, or the cast throws ClassCastException on that tap.
 */
package com.talvolix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvolix.app.R;
import com.talvolix.app.customclass.basicwebview.BasicWebViewActivity;
import com.talvolix.app.http.util.Api;

/**
 * Left sliding menu. Most icons open a web page in BasicWebViewActivity with "title" and "url" extras.
 * The home icon closes the menu, and the phone icon opens a native screen.
 */
public class MenuLeftFragment extends Fragment {
	private ImageView newsHome;
	private ImageView illegalqueryImageView;
	private ImageView peopletelphoneImage;
	private ImageView lotteryTicketImage;
	private ImageView trainImage;
	private ImageView flightsImage;
	private ImageView deliveryImage;
	private ImageView weatherImage;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated with attachToRoot false, because the fragment manager attaches the
		// returned view to the container itself.
		View contentView = inflater.inflate(
				R.layout.fragment_slidingmenu_left, container, false);
		// Each assignment assumes the layout declares these ids as ImageViews.
		newsHome = contentView.findViewById(R.id.newsHome);
		illegalqueryImageView = contentView.findViewById(R.id.illegalqueryImageView);
		peopletelphoneImage=contentView.findViewById(R.id.peopletelphoneImage);
		lotteryTicketImage=contentView.findViewById(R.id.lotteryTicketImage);
		trainImage=contentView.findViewById(R.id.trainImage);
		flightsImage=contentView.findViewById(R.id.flightsImage);
		deliveryImage=contentView.findViewById(R.id.deliveryImage);
		weatherImage=contentView.findViewById(R.id.weatherImage);
		// Closing the menu goes through the host activity's sliding menu, which brings the main
		// content back into view without starting a new screen.
		newsHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((HomBaseActivity)getActivity()).slidingMenu.showContent();
			}
		});
		illegalqueryImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),BasicWebViewActivity.class);
				intent.putExtra("title", "违章查询");
				// Opens a query page directly in the web view, without going through
				// IllegalqueryActivity; the server setting names its host.
				intent.putExtra("url", System.getProperty(Api.SERVER_PROPERTY, "http://203.0.113.10:8080/") + "wzcx.html");
				getActivity().startActivity(intent);
			}
		});
		// This entry and the four after it use fixed addresses that ignore the server property,
		// and they differ only in their title and url extras. A new web entry needs an ImageView
		// id in the layout, a findViewById line above and one more listener like this one.
		deliveryImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),BasicWebViewActivity.class);
				intent.putExtra("title", "快递");
				intent.putExtra("url", "http://m.kuaidi100.com/uc/index.html");
				getActivity().startActivity(intent);
			}
		});
		lotteryTicketImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),BasicWebViewActivity.class);
				intent.putExtra("title", "彩票");
				intent.putExtra("url", "http://m.hao123.com/n/v/caipiao?z=2&ver=2_android&level=1&pos=gwsh");
				getActivity().startActivity(intent);
			}
		});
		weatherImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),BasicWebViewActivity.class);
				intent.putExtra("title", "天气");
				intent.putExtra("url", "http://uc.weathercn.com/index.do?cid=01011701&pid=010117");
				getActivity().startActivity(intent);
			}
		});
		flightsImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),BasicWebViewActivity.class);
				intent.putExtra("title", "机票查询");
				intent.putExtra("url", "http://m.ctrip.com/webapp/flight/");
				getActivity().startActivity(intent);
			}
		});
		trainImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),BasicWebViewActivity.class);
				intent.putExtra("title", "火车票");
				intent.putExtra("url", "http://app.ticket-helper.example/12306/login.html");
				getActivity().startActivity(intent);
			}
		});
		peopletelphoneImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No extras are passed here, so the telephone screen opens with whatever content
				// it loads on its own.
				Intent intent=new Intent(getActivity(),ConvenienceTelphoneActivity.class);
				getActivity().startActivity(intent);
			}
		});
		return contentView;
	}
}
