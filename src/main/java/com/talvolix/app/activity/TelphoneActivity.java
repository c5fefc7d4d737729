/*
 * Lists the phone numbers of one category. The activity registers itself with the action-bar
 * helper as the source of its centre and spinner views. It then requests the category's list by
 * its "id" extra, parses the XML answer and refreshes the adapter. Only success is handled here;
 * on failure the list keeps whatever the adapter started with.
 */
package com.talvolix.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.deying.actionbarcompat.ActionBarActivity;
import com.deying.actionbarcompat.ActionBarHelperBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.talvolix.app.R;
import com.talvolix.app.adpter.TelphoneAdapter;
import com.talvolix.app.common.NewsConfig;
import com.talvolix.app.net.AppClient;
import com.talvolix.app.xmlpullservice.ReadTelphoneXMLByPullService;

import java.io.ByteArrayInputStream;

/**
 * The numbers of one phone-book category: "title" names it, "id" is its CMS category, whose feed
 * ReadTelphoneXMLByPullService reads.
 */
public class TelphoneActivity extends ActionBarActivity implements ActionBarHelperBase.CenterViewFactory,
        ActionBarHelperBase.SpinnerViewFactory {

    private TelphoneAdapter mTelphoneAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conveniencetelphone);
        getActionBarHelper().setmCenterViewFactory(this);
        getActionBarHelper().setmSpinnerViewFactory(this);
        mTelphoneAdapter = new TelphoneAdapter(this);
        ((PullToRefreshListView) findViewById(R.id.listView)).setAdapter(mTelphoneAdapter);
        AppClient.getInstance().getNewsList(this, "http://cms.news-portal.example/cms/index.php?", getIntent().getStringExtra("id"), null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    // Parsing and setting the data happen in the success callback; a malformed
                    // answer throws into the catch below, so the list is left unchanged and the
                    // screen stays open.
                    mTelphoneAdapter.setMdatas(ReadTelphoneXMLByPullService.getTelphoneListReadXmlByPull(new ByteArrayInputStream(content.getBytes())));
                    mTelphoneAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View createSpinnerView() {
        // The spinner slot gets an empty image view, so no spinner content is shown.
        return new ImageView(this);
    }

    @Override
    public View createView() {
        // Centre view: the category name from the "title" extra, in white, at the text size
        // NewsConfig.titlesize holds.
        TextView tv = new TextView(this);
        tv.setTextSize(NewsConfig.titlesize);
        tv.setTextColor(Color.WHITE);
        tv.setText(getIntent().getStringExtra("title"));
        return tv;
    }
}
