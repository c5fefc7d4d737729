/*
 * Stacks three FrameLayouts: the left menu, the right secondary menu and the content on top. A
 * menu is revealed by shifting the content's translationX; the menus themselves never move. The
 * private showing state drives place(), which sets menu visibility and the shift. show() changes
 * that state, onLayout reruns place() after sizing, and dispatchDraw reads the shift to paint an
 * edge shadow. Touch input records the down position when intercepting and acts only on release,
 * with no animation between states.
 */
package com.talvolix.app.slidingmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A content view with a menu behind it on the left and a secondary menu on the right; showing a
 * menu slides the content aside. A horizontal swipe on the content (anywhere in full-screen touch
 * mode, from the edge in margin mode) opens the menu on its side or closes an open one.
 */
public class SlidingMenu extends FrameLayout {
	/**
	 * showMenu is blocked only in RIGHT mode and showSecondaryMenu only in LEFT mode, so
	 * LEFT_RIGHT allows both.
	 */
	public static final int LEFT = 0, RIGHT = 1, LEFT_RIGHT = 2;
	public static final int TOUCHMODE_MARGIN = 0, TOUCHMODE_FULLSCREEN = 1, TOUCHMODE_NONE = 2;
	private static final int CONTENT = 0, MENU = 1, SECONDARY = 2;

	private final FrameLayout menu, secondaryMenu, content;
	/**
	 * behindOffset and rightBehindWidth start at 0, so until they are set the left menu spans the
	 * full width and the right menu has none.
	 */
	private int mode = LEFT, touchModeAbove = TOUCHMODE_MARGIN, shadowWidth, behindOffset, rightBehindWidth;
	private Drawable shadow, secondaryShadow;
	private int showing = CONTENT;
	private float downX;
	private boolean dragging;

	public SlidingMenu(Context context) {
		super(context);
		menu = new FrameLayout(context);
		secondaryMenu = new FrameLayout(context);
		content = new FrameLayout(context);
		addView(menu);
		addView(secondaryMenu);
		addView(content);
		setWillNotDraw(false);
		place();
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId, null);
	}

	public void setSecondaryShadowDrawable(int resId) {
		secondaryShadow = getResources().getDrawable(resId, null);
	}

	/** How much of the content stays visible beside the left menu. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	/** The right menu's width in pixels. */
	public void setRightBehindWidth(int width) {
		rightBehindWidth = width;
		requestLayout();
	}

	public void setMenu(int layoutId) {
		setMenu(LayoutInflater.from(getContext()).inflate(layoutId, menu, false));
	}

	public void setMenu(View view) {
		menu.removeAllViews();
		menu.addView(view);
	}

	public void setSecondaryMenu(int layoutId) {
		secondaryMenu.removeAllViews();
		secondaryMenu.addView(LayoutInflater.from(getContext()).inflate(layoutId, secondaryMenu, false));
	}

	public void setContent(View view) {
		content.removeAllViews();
		content.addView(view);
	}

	public void showMenu() {
		if (mode != RIGHT) show(MENU);
	}

	public void showSecondaryMenu() {
		if (mode != LEFT) show(SECONDARY);
	}

	public void showContent() {
		show(CONTENT);
	}

	public void toggle() {
		// From either menu this returns to content; from content it only tries the left menu, so
		// in RIGHT mode it opens nothing.
		if (showing == CONTENT) showMenu();
		else showContent();
	}

	public boolean isMenuShowing() {
		return showing == MENU;
	}

	public boolean isSecondaryMenuShowing() {
		return showing == SECONDARY;
	}

	private void show(int which) {
		showing = which;
		place();
		invalidate();
	}

	private int menuWidth() {
		// Example: a 1080 px view with behindOffset 200 gives an 880 px menu, and content shifts
		// right by 880, leaving 200 px visible; an offset wider than the view clamps to 0.
		return Math.max(0, getWidth() - behindOffset);
	}

	private void place() {
		menu.setVisibility(showing == MENU ? VISIBLE : INVISIBLE);
		secondaryMenu.setVisibility(showing == SECONDARY ? VISIBLE : INVISIBLE);
		content.setTranslationX(showing == MENU ? menuWidth() : showing == SECONDARY ? -rightBehindWidth : 0);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int w = right - left, h = bottom - top;
		menu.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		menu.layout(0, 0, menuWidth(), h);
		secondaryMenu.measure(MeasureSpec.makeMeasureSpec(rightBehindWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		secondaryMenu.layout(w - rightBehindWidth, 0, w, h);
		content.layout(0, 0, w, h);
		place();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int x = (int) content.getTranslationX();
		// A positive shift means the left menu is open, so its shadow ends at the content's left
		// edge; a negative shift starts the secondary shadow at the content's right edge, width +
		// x.
		if (x > 0 && shadow != null) {
			shadow.setBounds(x - shadowWidth, 0, x, getHeight());
			shadow.draw(canvas);
		} else if (x < 0 && secondaryShadow != null) {
			secondaryShadow.setBounds(getWidth() + x, 0, getWidth() + x + shadowWidth, getHeight());
			secondaryShadow.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (touchModeAbove == TOUCHMODE_NONE && showing == CONTENT) return false;
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			int margin = ViewConfiguration.get(getContext()).getScaledEdgeSlop() * 4;
			// A drag may start anywhere while a menu is open or in full-screen mode; in margin
			// mode it must start within four edge slops of either side.
			dragging = showing != CONTENT || touchModeAbove == TOUCHMODE_FULLSCREEN
					|| downX < margin || downX > getWidth() - margin;
			return false;
		}
		return dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) return false;
		if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			// The release must travel over a quarter of the width, so on a 1080 px view a 300 px
			// swipe acts and a 250 px one does not. Any direction closes an open menu; from
			// content, right opens the left menu and left opens the secondary one, subject to
			// mode.
			if (Math.abs(dx) > getWidth() / 4f) {
				if (showing != CONTENT) showContent();
				else if (dx > 0) showMenu();
				else showSecondaryMenu();
			}
			dragging = false;
		}
		return true;
	}
}
