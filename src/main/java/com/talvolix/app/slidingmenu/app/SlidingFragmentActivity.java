/*
 * In onCreate the activity makes a SlidingMenu its whole window, then routes each view call to it.
 * The setContentView variants fill its content, the setBehindContentView variants fill its left
 * menu, and show and toggle pass straight through. mSlidingMenu exists only after onCreate, so a
 * subclass must call super.onCreate before setting any view.
 */
package com.talvolix.app.slidingmenu.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.talvolix.app.slidingmenu.SlidingMenu;

/**
 * A FragmentActivity whose window is a SlidingMenu: setContentView fills its content, and
 * setBehindContentView its left menu.
 */
public class SlidingFragmentActivity extends FragmentActivity implements SlidingActivityBase {

	private SlidingMenu mSlidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSlidingMenu = new SlidingMenu(this);
		// Calls super directly, because this class's own setContentView would put the menu inside
		// its content.
		super.setContentView(mSlidingMenu);
	}

	@Override
	public void setContentView(int layoutResID) {
		// The menu serves only as parent for layout params; with attachToRoot false, setContent
		// does the adding.
		setContentView(getLayoutInflater().inflate(layoutResID, mSlidingMenu, false));
	}

	@Override
	public void setContentView(View view) {
		mSlidingMenu.setContent(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		view.setLayoutParams(params);
		mSlidingMenu.setContent(view);
	}

	@Override
	public void setBehindContentView(int id) {
		mSlidingMenu.setMenu(id);
	}

	@Override
	public void setBehindContentView(View v, ViewGroup.LayoutParams params) {
		v.setLayoutParams(params);
		mSlidingMenu.setMenu(v);
	}

	@Override
	public void setBehindContentView(View v) {
		mSlidingMenu.setMenu(v);
	}

	@Override
	public SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}

	@Override
	public void toggle() {
		mSlidingMenu.toggle();
	}

	@Override
	public void showContent() {
		mSlidingMenu.showContent();
	}

	@Override
	public void showMenu() {
		mSlidingMenu.showMenu();
	}

	@Override
	public void showSecondaryMenu() {
		mSlidingMenu.showSecondaryMenu();
	}

	/** There is no action bar to slide here: the window's whole content slides. */
	@Override
	public void setSlidingActionBarEnabled(boolean b) {
	}
}
