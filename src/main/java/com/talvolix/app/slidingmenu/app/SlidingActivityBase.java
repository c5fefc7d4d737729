/*
 * Declares what an activity must offer to host a SlidingMenu: setting the view shown behind the
 * content, reaching the menu object, switching between content, primary menu and secondary menu,
 * and enabling sliding of the action bar.
 */
package com.talvolix.app.slidingmenu.app;

import android.view.View;
import android.view.ViewGroup;

import com.talvolix.app.slidingmenu.SlidingMenu;

/**
 * 向Activity提供相应的接口，使之能拥有SlideMenu的设置
 */
public interface SlidingActivityBase {

    public void setBehindContentView(int id);

    public void setBehindContentView(View v, ViewGroup.LayoutParams params);

    public void setBehindContentView(View v);

    public SlidingMenu getSlidingMenu();

    public void toggle();

    public void showContent();

    public void showMenu();

    public void showSecondaryMenu();

    public void setSlidingActionBarEnabled(boolean b);

}
