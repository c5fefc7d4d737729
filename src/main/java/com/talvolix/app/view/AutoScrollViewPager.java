/*
 * ViewPager that advances one page every refreshTime milliseconds and wraps to the first page
 * after the last. setAdapter starts the cycle: a delayed RefreshAdvRun sends ADVREFRESH to
 * mHandler, which moves the page and posts the runnable again, so the loop runs until
 * stopAutoScroll removes the pending post. A touch pauses the cycle and lifting the finger resumes
 * it.
 */
package com.talvolix.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class AutoScrollViewPager extends ViewPager {
	private final int ADVREFRESH = 1;
	/**
	 * 图片切换间隔时间 默认为5秒
	 */
	private int refreshTime = 5000;
	private RefreshAdvRun mRefreshAdvRun;
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case ADVREFRESH:
				int nextItem = getCurrentItem();
				nextItem++;

				// Wraps around; for example, with 3 pages, page 2 becomes 3, which is at least the
				// count, so it goes back to 0.
				if (nextItem >= getAdapter().getCount())
					nextItem = 0;
				setCurrentItem(nextItem, true);
				mHandler.postDelayed(mRefreshAdvRun, refreshTime);
				break;
			}
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		startAutoScroll();
	}

	public void startAutoScroll() {
		if (mRefreshAdvRun == null)
			mRefreshAdvRun = new RefreshAdvRun();
		// Removing before posting keeps a single pending runnable, so repeated starts such as
		// setAdapter followed by a touch release do not speed up the cycle.
		mHandler.removeCallbacks(mRefreshAdvRun);
		mHandler.postDelayed(mRefreshAdvRun, refreshTime);
	}

	public void stopAutoScroll() {
		if (mRefreshAdvRun != null)
			mHandler.removeCallbacks(mRefreshAdvRun);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A touch pauses the cycle. Its ACTION_UP or ACTION_CANCEL, here or in onTouchEvent,
			// restarts it with a full delay.
			mHandler.removeCallbacks(mRefreshAdvRun);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startAutoScroll();
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		// After the pager intercepts a drag, later events arrive here instead of in
		// onInterceptTouchEvent, so the resume must also be handled here.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startAutoScroll();
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Runs the step by way of a message, so the page change happens in handleMessage on the
	 * handler's thread.
	 */
	class RefreshAdvRun implements Runnable {
		@Override
		public void run() {
			mHandler.sendEmptyMessage(ADVREFRESH);
		}
	}
}
