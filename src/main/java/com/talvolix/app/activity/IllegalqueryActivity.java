/*
 * A screen with two buttons, each of which opens BasicWebViewActivity with a fixed "title" and
 * "url" extra pair. The activity registers itself with the action bar helper as both view
 * factories. The helper then takes a white title label for the centre slot and an empty ImageView
 * for the spinner slot. The menu's home item closes the screen.
 */
package com.talvolix.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.app.R;
import com.talvolix.app.customclass.basicwebview.BasicWebViewActivity;
import com.talvolix.app.common.NewsConfig;
import com.deying.actionbarcompat.ActionBarActivity;
import com.deying.actionbarcompat.ActionBarHelperBase;

public class IllegalqueryActivity extends ActionBarActivity  implements ActionBarHelperBase.CenterViewFactory,ActionBarHelperBase.SpinnerViewFactory ,View.OnClickListener{
	ActionBarHelperBase mActionBarHelperBase;
	private ImageButton illegalqueryBtn;//违章查询
	private ImageButton illegaljifengBtn;//计分查询
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_illegalquery);
		// The cast assumes getActionBarHelper() returns an ActionBarHelperBase; any other helper
		// type would throw ClassCastException here.
		mActionBarHelperBase=(ActionBarHelperBase) getActionBarHelper();
		// Both factories are set right after setContentView, so the helper already has them when
		// it builds its custom centre and spinner views.
		mActionBarHelperBase.setmCenterViewFactory(this);
		mActionBarHelperBase.setmSpinnerViewFactory(this);
		illegalqueryBtn=findViewById(R.id.illegalqueryBtn);
		illegaljifengBtn=findViewById(R.id.illegaljifengBtn);
		// One listener serves both buttons; onClick tells them apart by view id.
		illegalqueryBtn.setOnClickListener(this);
		illegaljifengBtn.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.common, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// Only the home id is consumed. Every other item goes to the superclass, whose return
		// value becomes the result.
		if (item.getItemId() == R.id.home) {
			finish();
			handled=true;
		}else
			handled = super.onOptionsItemSelected(item);
		return handled;
	}

	@Override
	public View createSpinnerView() {
		// An empty ImageView with no drawable fills the spinner slot, so that slot shows nothing.
		return new ImageView(this);
	}

	@Override
	public View createView() {
		TextView tv=new TextView(this);
		// The title size comes from the shared NewsConfig value, so this label matches the other
		// screens that use it.
		tv.setTextSize(NewsConfig.titlesize);
		tv.setTextColor(Color.WHITE);
		tv.setText("违章查询");
		return tv;
	}
	@Override
	public void onClick(View view) {
		// Both branches build the same kind of intent and differ only in title and page. Adding a
		// query button takes a new id case here plus a setOnClickListener call in onCreate.
		switch (view.getId()) {
		case R.id.illegalqueryBtn:
			Intent illegalqueryBtnIntent=new Intent(this,BasicWebViewActivity.class);
			illegalqueryBtnIntent.putExtra("title", "违章查询");
			illegalqueryBtnIntent.putExtra("url", "http://www.czrlgl.com/weizhang/wzcx.html");
			startActivity(illegalqueryBtnIntent);
			break;
		case R.id.illegaljifengBtn:
			Intent illegaljifengBtnIntent=new Intent(this,BasicWebViewActivity.class);
			illegaljifengBtnIntent.putExtra("title", "记分查询");
			illegaljifengBtnIntent.putExtra("url", "http://www.czrlgl.com/weizhang/jfcx.html");
			startActivity(illegaljifengBtnIntent);
			break;

		// Clicks from any view that was not registered fall through without effect.
		default:
			break;
		}
	}

	
}
