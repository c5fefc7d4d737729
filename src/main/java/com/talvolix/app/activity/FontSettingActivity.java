/*
 * Lets the user pick one of three body-text sizes, stored as 0, 1 or 2 in the app-wide NewsConfig
 * reached through NewsApplication. onCreate reads the current value and ticks the matching
 * checkbox. onClick is bound to every row and every checkbox; it ticks one box, clears the other
 * two and writes the new value at once. The three checkboxes behave as a single-choice group only
 * because each click branch sets all three explicitly.
 */
package com.talvolix.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvolix.app.NewsApplication;
import com.talvolix.app.R;
import com.talvolix.app.common.NewsConfig;
import com.deying.actionbarcompat.ActionBarActivity;
import com.deying.actionbarcompat.ActionBarHelperBase;

/**
 *正文字体大小设置
 *
 */
public class FontSettingActivity extends ActionBarActivity implements ActionBarHelperBase.CenterViewFactory,
        ActionBarHelperBase.SpinnerViewFactory, View.OnClickListener {
    ActionBarHelperBase mActionBarHelperBase;
    private RelativeLayout smallRelativeLayout;
    private RelativeLayout middleRelativeLayout;
    private RelativeLayout bigRelativeLayout;
    /**
     * Each checkbox sits with the row layout of the same size, and a click on either runs the same
     * code.
     */
    private CheckBox  smallCheckBox,middleCheckBox,bigCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fontsetting);
        mActionBarHelperBase=(ActionBarHelperBase)getActionBarHelper();
        mActionBarHelperBase.setmCenterViewFactory(this);
        mActionBarHelperBase.setmSpinnerViewFactory(this);

        smallCheckBox=findViewById(R.id.smallCheckBox);
        middleCheckBox=findViewById(R.id.middleCheckBox);
        bigCheckBox=findViewById(R.id.bigCheckBox);
        smallRelativeLayout =findViewById(R.id.smallRelativeLayout);
        middleRelativeLayout=findViewById(R.id.middleRelativeLayout);
        bigRelativeLayout=findViewById(R.id.bigRelativeLayout);

        // Both the row and its checkbox get this listener, so tapping anywhere on a row selects
        // that size.
        smallCheckBox.setOnClickListener(this);
        smallRelativeLayout.setOnClickListener(this);
        middleCheckBox.setOnClickListener(this);
        middleRelativeLayout.setOnClickListener(this);
        bigCheckBox.setOnClickListener(this);
        bigRelativeLayout.setOnClickListener(this);
        // The values 0, 1 and 2 tick small, middle and big; any other value leaves all three boxes
        // unchecked. The getter is called again in each branch, reading the same config object.
        if(NewsApplication.getInstance().getNewsConfig().getFontSet()==0){
            smallCheckBox.setChecked(true);
        }else if(NewsApplication.getInstance().getNewsConfig().getFontSet()==1){
            middleCheckBox.setChecked(true);
        }else if(NewsApplication.getInstance().getNewsConfig().getFontSet()==2){
            bigCheckBox.setChecked(true);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.common, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        int id = item.getItemId();
        if (id == R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public View createSpinnerView() {
        return new ImageView(this);
    }

    @Override
    public View createView() {
        TextView tv=new TextView(this);
        tv.setTextSize(NewsConfig.titlesize);
        tv.setTextColor(Color.WHITE);
        tv.setText("正文字体设置");
        return tv;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The row and its checkbox cases are identical, so a change to one size must be made
            // in both cases. A CheckBox toggles itself before its click listener runs, so tapping
            // an already ticked box would clear it; the explicit setChecked(true) turns it back
            // on.
            case R.id.smallRelativeLayout:
                smallCheckBox.setChecked(true);
                middleCheckBox.setChecked(false);
                bigCheckBox.setChecked(false);
                // The value is written on every click, even when it has not changed; whether it is
                // saved depends on NewsConfig.
                NewsApplication.getInstance().getNewsConfig().setFontSet(0);
                break;
            case R.id.smallCheckBox:
                smallCheckBox.setChecked(true);
                middleCheckBox.setChecked(false);
                bigCheckBox.setChecked(false);
                NewsApplication.getInstance().getNewsConfig().setFontSet(0);
                break;
            case R.id.middleRelativeLayout:
                middleCheckBox.setChecked(true);
                smallCheckBox.setChecked(false);
                bigCheckBox.setChecked(false);
                NewsApplication.getInstance().getNewsConfig().setFontSet(1);
                break;
            case R.id.middleCheckBox:
                middleCheckBox.setChecked(true);
                smallCheckBox.setChecked(false);
                bigCheckBox.setChecked(false);
                NewsApplication.getInstance().getNewsConfig().setFontSet(1);
                break;
            case R.id.bigRelativeLayout:
                bigCheckBox.setChecked(true);
                smallCheckBox.setChecked(false);
                middleCheckBox.setChecked(false);
                NewsApplication.getInstance().getNewsConfig().setFontSet(2);
                break;
            case R.id.bigCheckBox:
                bigCheckBox.setChecked(true);
                smallCheckBox.setChecked(false);
                middleCheckBox.setChecked(false);
                NewsApplication.getInstance().getNewsConfig().setFontSet(2);
                break;
            default:
                break;
        }
    }

}
