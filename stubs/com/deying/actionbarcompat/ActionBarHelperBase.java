// Stand-in for the com.deying.actionbarcompat action bar library, which the registry doesn't serve.
// Here: after the activity's onCreate, builds a bar from the factories' views (center title, then
// the spinner view, which gets the click listener) and shows it as the action bar's custom view
// when the window has an action bar.
package com.deying.actionbarcompat;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ActionBarHelperBase {

    public interface CenterViewFactory {
        View createView();
    }

    public interface SpinnerViewFactory {
        View createSpinnerView();
    }

    private final Activity activity;
    private CenterViewFactory mCenterViewFactory;
    private SpinnerViewFactory mSpinnerViewFactory;
    private View.OnClickListener mClickListener;
    private LinearLayout barView;

    public ActionBarHelperBase(Activity activity) {
        this.activity = activity;
    }

    public void setmCenterViewFactory(CenterViewFactory factory) {
        mCenterViewFactory = factory;
    }

    public void setmSpinnerViewFactory(SpinnerViewFactory factory) {
        mSpinnerViewFactory = factory;
    }

    public void setmClickListener(View.OnClickListener listener) {
        mClickListener = listener;
        if (barView != null && barView.getChildCount() > 1) barView.getChildAt(1).setOnClickListener(listener);
    }

    void onPostCreate() {
        barView = new LinearLayout(activity);
        barView.setGravity(Gravity.CENTER_VERTICAL);
        View center = mCenterViewFactory != null ? mCenterViewFactory.createView() : null;
        barView.addView(center != null ? center : new View(activity),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        View spinner = mSpinnerViewFactory != null ? mSpinnerViewFactory.createSpinnerView() : null;
        if (spinner != null) {
            if (mClickListener != null) spinner.setOnClickListener(mClickListener);
            barView.addView(spinner, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayShowCustomEnabled(true);
            bar.setCustomView(barView, new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
