/*
 * Base activity that sets up a two-sided sliding menu and fills both sides with menu fragments. It
 * sets the left and right menus, shadows and offsets, and sizes the right menu from the screen
 * width. It then places MenuLeftFragment and MenuRightFragment into the menuleft and menuright
 * containers in one transaction. Subclasses reach the menu through the protected slidingMenu
 * field.
 */
package com.talvolix.app.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.WindowManager;

import com.talvolix.app.R;
import com.talvolix.app.slidingmenu.SlidingMenu;
import com.talvolix.app.slidingmenu.app.SlidingFragmentActivity;

/**
 * 应用主要窗体，主要用户处理slidmenu
 */
public class HomBaseActivity extends SlidingFragmentActivity {
	protected SlidingMenu slidingMenu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBehindContentView(R.layout.slidingmenu_left);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The default display width in pixels, used below to size the right menu.
		int width = wm.getDefaultDisplay().getWidth();

		slidingMenu = getSlidingMenu();
		slidingMenu.setMode(SlidingMenu.LEFT_RIGHT); // 左右滑
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);// 触摸范围
		slidingMenu.setShadowWidthRes(R.dimen.slidingmenu_shadowwidth);// 阴影大小

		// 设置滑动菜单的左菜单
		slidingMenu.setMenu(R.layout.slidingmenu_left);
		// 设置滑动菜单的右菜单
		slidingMenu.setSecondaryMenu(R.layout.slidingmenu_right);
		// 设置偏移值
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// 根据屏幕获取右偏移值
		slidingMenu.setRightBehindWidth(width
				- (int) getResources().getDimension(
						R.dimen.slidingmenu_rightoffset));
		// 设置阴影
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		// 设置右阴影
		slidingMenu.setSecondaryShadowDrawable(R.drawable.right_shadow);
		// Both replacements go into one commit, so the two menus are filled together; the menuleft
		// and menuright containers must exist in the menu layouts set above.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		MenuLeftFragment menuFragment = new MenuLeftFragment();
		MenuRightFragment menuRightFragment = new MenuRightFragment();
		fragmentTransaction.replace(R.id.menuleft, menuFragment);
		fragmentTransaction.replace(R.id.menuright, menuRightFragment);
		fragmentTransaction.commit();

	}

}
