/*
 * Hosts one BasicWebViewFragment that loads the address passed in the intent's URL extra, with the
 * title bar showing the title_zw string and the back arrow enabled, placed in R.id.content.
 */
package com.talvolix.app.customclass;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import com.talvolix.app.R;

/**
 * 展示web
 */
public class BasicWebViewActivity extends AppCompatActivity{

    private String url;

    public static final String URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_webview);
        url = getIntent().getStringExtra(URL);
        Fragment basicWebViewFragment = BasicWebViewFragment.newInstance(url)
                .setTitle(true, getString(R.string.title_zw)).setBack(true);
        // commitAllowingStateLoss lets the replace go through even when the activity state was
        // already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, basicWebViewFragment).commitAllowingStateLoss();
    }
}
