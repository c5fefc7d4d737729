/*
 * Shows the list of reports stored locally, with a title text and a write icon in the action bar.
 * The activity registers itself with the action bar helper as the center-view, spinner-view and
 * click factories, so the helper builds those views and sends their clicks back to onClick.
 * Tapping the icon opens WriteBrokeNewsActivity for a result. An OK result reloads the list
 * through refreshBaoLiaoList, the same background query that onCreate starts.
 */
package com.talvolix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.app.R;
import com.talvolix.app.adpter.BaoLiaoAdapter;
import com.talvolix.app.common.NewsConfig;
import com.talvolix.app.database.BaoLiaoDao;
import com.talvolix.app.model.BaoLiao;
import com.deying.actionbarcompat.ActionBarActivity;
import com.deying.actionbarcompat.ActionBarHelperBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 爆料
 *
 */
public class BrokeNewsActivity extends ActionBarActivity implements ActionBarHelperBase.CenterViewFactory,
        ActionBarHelperBase.SpinnerViewFactory, View.OnClickListener {
   private  ActionBarHelperBase mActionBarHelperBase;
   private  PullToRefreshListView baoliaoListView;
    private BaoLiaoAdapter mBaoLiaoAdapter;
    /**
     * View id given to the write icon in createSpinnerView; onClick matches on this same constant,
     * so the two stay tied together.
     */
    public static final int BAOLIAOID=100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brokenews);
        mActionBarHelperBase=(ActionBarHelperBase)getActionBarHelper();
        mActionBarHelperBase.setmCenterViewFactory(this);
        mActionBarHelperBase.setmSpinnerViewFactory(this);
        mActionBarHelperBase.setmClickListener(this);

        baoliaoListView=findViewById(R.id.baoliaoListView);
        mBaoLiaoAdapter=new BaoLiaoAdapter(this);
        baoliaoListView.setAdapter(mBaoLiaoAdapter);
        // The adapter starts empty and is filled only when the background query returns.
        refreshBaoLiaoList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the icon carrying BAOLIAOID reacts; any other view id falls through to the
            // default and is ignored.
            case BAOLIAOID:
           Intent intent=  new Intent(this,WriteBrokeNewsActivity.class);
            startActivityForResult(intent,1);
                break;

            default:
                break;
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
        // Only the home item is handled here, by closing the activity; every other item goes to
        // the superclass, and its answer is returned.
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
        ImageView imageview =new ImageView(this);
        imageview.setImageResource(R.drawable.writebaoliao);
        imageview.setPadding(10, 10, 20, 10);
        imageview.setId(BAOLIAOID);
        return imageview;
    }

    @Override
    public View createView() {
        TextView tv=new TextView(this);
        tv.setTextSize(NewsConfig.titlesize);
        tv.setTextColor(Color.WHITE);
        tv.setText("我要爆料");
        return tv;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 写爆料成功后刷新列表
        if (resultCode == Activity.RESULT_OK) {
           refreshBaoLiaoList();
        }
    }

//后台task读取爆料信息
    private void refreshBaoLiaoList(){
        new AsyncTask<Void, Integer, ArrayList<BaoLiao>>() {
            @Override
            protected ArrayList<BaoLiao> doInBackground(Void... params) {
                // Runs on a worker thread, so the database query does not block the UI;
                // onPostExecute then applies the result on the main thread.
                return BaoLiaoDao.getInstance().doQueryBaoLiaoList();
            }


            @Override
            protected void onPostExecute(ArrayList<BaoLiao> result) {
                super.onPostExecute(result);
                // A null result leaves the current rows untouched. Otherwise the adapter's list is
                // cleared before the new rows are added, so a refresh replaces rows rather than
                // appending them: 5 shown rows and 6 loaded rows give 6, not 11.
                if(result!=null){
                    mBaoLiaoAdapter.getMdatas().clear();
                    mBaoLiaoAdapter.addDatas(result);
                }

            }


        }.execute();
    }
}
