/*
 * Shows a fixed list of phone-number categories and opens TelphoneActivity for the chosen one. The
 * adapter supplies the rows. The click listener turns a row position into a category title and a
 * numeric id, passed as the string extras "title" and "id". The action bar gets a title text and
 * an empty image view from the two factory methods this activity registers with the helper.
 */
package com.talvolix.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.app.R;
import com.talvolix.app.adpter.ConvenienceTelphoneAdapter;
import com.talvolix.app.common.NewsConfig;
import com.talvolix.app.util.NewsUtil;
import com.deying.actionbarcompat.ActionBarActivity;
import com.deying.actionbarcompat.ActionBarHelperBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 便民电话
 *
 */
public class ConvenienceTelphoneActivity extends ActionBarActivity implements ActionBarHelperBase.CenterViewFactory,
        ActionBarHelperBase.SpinnerViewFactory {
    ActionBarHelperBase mActionBarHelperBase;
    private PullToRefreshListView listView;
    private ConvenienceTelphoneAdapter mConvenienceTelphoneAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conveniencetelphone);
        mActionBarHelperBase=(ActionBarHelperBase)getActionBarHelper();
        mActionBarHelperBase.setmCenterViewFactory(this);
        mActionBarHelperBase.setmSpinnerViewFactory(this);
        listView =findViewById(R.id.listView);
        // The layout animation is set on the inner list view returned by getRefreshableView, so
        // the rows animate when they are laid out.
        listView.getRefreshableView().setLayoutAnimation(NewsUtil.getListAnimationController());//layout展示动画
        mConvenienceTelphoneAdapter=new ConvenienceTelphoneAdapter(this);
        listView.setAdapter(mConvenienceTelphoneAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String title=null;
                String cid=null;
                // Positions 1 through 7 map in order to titles with ids 48 through 54; for
                // example, position 3 gives cid "50". Any other position, including 0, leaves both
                // values null, and TelphoneActivity is still started with those null extras.
                if(position==1){
                    title="政府部门";
                    cid="48";
                }else if(position==2){
                    title="医疗部门";
                    cid="49";
                }else if(position==3){
                    title="生活服务";
                    cid="50";
                }else if(position==4){
                    title="美食电话";
                    cid="51";
                }else if(position==5){
                    title="投诉举报";
                    cid="52";
                }else if(position==6){
                    title="经济金融";
                    cid="53";
                }else if(position==7){
                    title="交通出行";
                    cid="54";
                }

                // Both extras are sent as strings, including the numeric id.
                Intent intent = new Intent(ConvenienceTelphoneActivity.this, TelphoneActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", cid);
                startActivity(intent);
            }
        });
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
        // An empty ImageView is returned, so no icon is drawn in the spinner slot.
        return new ImageView(this);
    }

    @Override
    public View createView() {
        TextView tv=new TextView(this);
        tv.setTextSize(NewsConfig.titlesize);
        tv.setTextColor(Color.WHITE);
        tv.setText("便民电话");
        return tv;
    }
}
