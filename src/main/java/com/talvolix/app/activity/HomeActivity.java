/*
 * Hosts the main screen, where a bottom navigation bar switches between up to four fragments kept
 * in one container and found again by their tags. Tab taps post one of four runnables to a
 * handler. Each runnable shows its tab's fragment or adds it if absent, then hides the others,
 * using the shared manager, fragment and transaction fields. The third tab's title and web page
 * come from runtime info read from stored preferences, and that tab does nothing when the info is
 * absent. At startup the news tab is shown at once, stored login data is cleared after an app
 * upgrade, and the server may be asked for a newer version, which a dialog then offers.
 */
package com.talvolix.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.rxbus.RxBus;
import com.talvolix.app.CZNewsApp;
import com.talvolix.app.R;
import com.talvolix.app.customclass.AlertDialog;
import com.talvolix.app.customclass.basicwebview.BasicWebViewFragment;
import com.talvolix.app.entity.RuntimeBean;
import com.talvolix.app.entity.UpdateBean;
import com.talvolix.app.util.SP;
import com.talvolix.app.util.TopUtilKt;
import com.baoyz.treasure.Treasure;
import com.google.gson.Gson;
import com.talvolix.app.fragment.NewsFragment;
import com.talvolix.app.fragment.PersonalFragment;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.DateUtil;
import com.talvolix.app.util.SPUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.talvolix.app.util.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.huawei.android.pushagent.api.PushManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HomeActivity extends BaseActivity {
    private BottomNavigationView navigation;
    /**
     * Device maker from the OS build info, checked in onCreate to decide whether to register with
     * the Huawei push agent.
     */
    public String manufacturer = Build.MANUFACTURER;

    private FragmentManager manager;
    /**
     * Scratch fields overwritten by every tab runnable on each switch; they carry nothing from one
     * switch to the next.
     */
    private Fragment fragment;
    private FragmentTransaction transaction;
    /**
     * Runnable picked by the navigation listener for the tapped tab.
     */
    private Runnable runnable;
    /**
     * Built with the no-arg constructor, so it posts to the looper of the thread that creates the
     * activity.
     */
    private final Handler tabHandler = new Handler();

    private static final String TAG = "HomeActivity";

    /**
     * Preference key holding the time, in epoch millis, at which the update dialog was last shown.
     */
    private final String LAST_CHECK_UPDATE = "lastCheckUpdate";
    /**
     * Preference key of the flag the dialog's negative button sets. While it is true, checkVersion
     * skips the check within a day of the last prompt.
     */
    private final String IGNORE_CHECK_TODAY = "checkToday";

    private AlertDialog mUpdateDialog = null;

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always count as more than two seconds ago.
     */
    private long firstTime = 0;

    /**
     * Fragment tags, one per bottom tab in menu order; index 2 is the runtime-configured tab.
     */
    private String tags[] = {"news", "topic", "business", "my"};

    private RuntimeBean runtimeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Runtime info is stored as JSON. Gson returns null for a null string, and every later use
        // of runtimeInfo checks it for null.
        runtimeInfo = new Gson().fromJson(Treasure.get(this, SP.class).getRuntimeInfo(), RuntimeBean.class);

        if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            /*
             * 获取token用于接收透传消息
             */
            PushManager.requestToken(this);
            // Also turns on delivery of normal push messages.
            PushManager.enableReceiveNormalMsg(this, true);
        }

        // initView must run first because it sets manager, which navigateNews uses. The news tab
        // is built directly rather than posted, so the screen has content without the 350 ms
        // delay.
        initView();
        navigateNews.run();
        checkVersion();
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_news:
                    runnable = navigateNews;
                    break;
                case R.id.navigation_topic:
                    runnable = navigateTopic;
                    break;
                case R.id.navigation_business:
                    runnable = navigateBusiness;
                    break;
                case R.id.navigation_my:
                    runnable = navigateMy;
                    break;
            }
            // The switch is posted 350 ms later instead of running at once; onDestroy drops it.
            // Returning true lets the navigation view mark the item as selected.
            if (runnable != null) {
                tabHandler.postDelayed(runnable, 350);
                return true;
            }
            return false;
        }
    };

    private void initView() {
        navigation = findViewById(R.id.navigation);
        navigation.setItemIconTintList(null);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Reselecting the news tab posts an RxBus event tagged ReSelectNews with an empty payload;
        // reselecting any other tab does nothing.
        navigation.setOnNavigationItemReselectedListener((v) -> {
            if (v.getItemId() == R.id.navigation_news) {
                RxBus.getDefault().post("", "ReSelectNews");
            }
        });
        // The third menu item takes its title from the runtime info; without that info it keeps
        // the title from the menu resource.
        if (runtimeInfo != null && runtimeInfo.getExtra_nav() != null) {
            navigation.getMenu().getItem(2).setTitle(runtimeInfo.getExtra_nav().getText());
        }
        manager = getSupportFragmentManager();
    }

    private Runnable navigateNews = new Runnable() {
        @Override
        public void run() {
            // Reuses the tagged news fragment if one exists, otherwise adds a new one. Either way
            // the other tabs are hidden in the same transaction.
            fragment = manager.findFragmentByTag(tags[0]);
            transaction = manager.beginTransaction();
            if (fragment != null) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.homeContent, NewsFragment.newInstance(), tags[0]);
            }
            hideOthers(tags[0], transaction);

            // commitNow applies the change synchronously, so the next findFragmentByTag sees the
            // added fragment. Like the other tabs it allows state loss, as a delayed switch may run
            // after the screen has stopped.
            transaction.commitNowAllowingStateLoss();
        }
    };

    private Runnable navigateTopic = new Runnable() {
        @Override
        public void run() {
            fragment = manager.findFragmentByTag(tags[1]);
            transaction = manager.beginTransaction();
            if (fragment != null) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.homeContent, initTopicFragment(), tags[1]);
            }
            hideOthers(tags[1], transaction);

            // This tab commits asynchronously, so a findFragmentByTag for its tag straight after
            // may not yet see a newly added fragment.
            transaction.commitAllowingStateLoss();
        }
    };

    private Runnable navigateBusiness = new Runnable() {
        @Override
        public void run() {
            // Without extra-nav runtime info the tab has nothing to load. The switch is dropped
            // and the previous fragment stays visible, though the listener has already returned
            // true.
            if (runtimeInfo == null || runtimeInfo.getExtra_nav() == null) {
                return;
            }

            fragment = manager.findFragmentByTag(tags[2]);
            transaction = manager.beginTransaction();
            if (fragment != null) {
                transaction.show(fragment);
            } else {
                // The page URL and the title both come from the same runtime entry that titled the
                // menu item in initView.
                BasicWebViewFragment basicWebViewFragment = BasicWebViewFragment.newInstance(runtimeInfo.getExtra_nav().getUrl());
                // Kotlin gives two setTitleBarInfo forms that Java cannot tell apart: fill the default one.
                basicWebViewFragment.getTitleBarInfo().setVisible(true);
                basicWebViewFragment.getTitleBarInfo().setTitle(runtimeInfo.getExtra_nav().getText());
                transaction.add(R.id.homeContent, basicWebViewFragment, tags[2]);
            }
            hideOthers(tags[2], transaction);

            transaction.commitNowAllowingStateLoss();
        }
    };

    private Runnable navigateMy = new Runnable() {
        @Override
        public void run() {
            // Unlike the other tabs, the personal fragment is never reused. Any existing one is
            // removed and a fresh instance added in the same transaction, so its content is
            // rebuilt on every visit.
            fragment = manager.findFragmentByTag(tags[3]);
            transaction = manager.beginTransaction();
            if (fragment != null) {
                transaction.remove(fragment);
            }

            transaction.add(R.id.homeContent, PersonalFragment.newInstance(), tags[3]);
            hideOthers(tags[3], transaction);

            transaction.commitNowAllowingStateLoss();
        }
    };

    /**
     * Hides each tagged fragment other than open that is already in the manager; tabs never opened
     * have no fragment and are skipped. Example: opening tags[1] with news and my already added
     * hides those two and skips business.
     */
    private void hideOthers(String open, FragmentTransaction transaction) {
        for (String name : tags) {
            if (!name.equals(open) && manager.findFragmentByTag(name) != null) {
                transaction.hide(manager.findFragmentByTag(name));
            }
        }
    }

    /**
     * Builds the topic tab: a web view fragment with a visible titled bar, whose callback turns
     * detail links into native screens.
     */
    private Fragment initTopicFragment() {
        BasicWebViewFragment basicWebViewFragment = BasicWebViewFragment.newInstance("http://news.example/html/wap/special_list.php");
        basicWebViewFragment.getTitleBarInfo().setVisible(true);
        basicWebViewFragment.getTitleBarInfo().setTitle("专题");
        basicWebViewFragment.setCallBack((m, s, n) -> {
                    // Links containing "detail.php?pid" open the native detail screen. The pid is
                    // the link's pid parameter, so "detail.php?pid=123&from=list" gives "123".
                    // Returning true marks the link as handled; false leaves it to the web view.
                    if (s != null && s.contains("detail.php?pid")) {
                        String pid = Uri.parse(s).getQueryParameter("pid");
                        Intent intent = new Intent();
                        intent.putExtra("pid", pid);
                        intent.setClass(HomeActivity.this, NewsDetailActivity.class);
                        startActivity(intent);

                        return true;
                    } else {
                        return false;
                    }
                });

        return basicWebViewFragment;
    }

    private void checkVersion() {
        try {
            // Compares the installed version code with the stored one. A higher installed code
            // means an upgrade, so stored login info and the uuid preference are cleared and the
            // new code is saved; for example, stored 40 and installed 41 clear them, while 41 and
            // 41 change nothing.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            int currentVersionCode = info.versionCode;
            SharedPreferences sharedPreferences = SharedPreferencesUtil.getInstance(HomeActivity.this);
            int lastVersionCode = SharedPreferencesUtil.getVersionCode();
            if (currentVersionCode > lastVersionCode) {
                SharedPreferencesUtil.removeLoginInfo();
                SharedPreferencesUtil.setVersionCode(currentVersionCode, sharedPreferences);
                SPUtil.remove(CZNewsApp.getAppContext(), "cznews-uuid");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Missing values default to -1 and false. When DateUtil.intervalDay reports less than one
        // day since the last prompt, the check runs only if the user has not chosen to wait;
        // otherwise it always runs.
        long lastCheck = (Long) SPUtil.get(this, LAST_CHECK_UPDATE, -1L);
        boolean isIgnoreToday = (Boolean) SPUtil.get(this, IGNORE_CHECK_TODAY, false);
        if (DateUtil.intervalDay(lastCheck, System.currentTimeMillis()) < 1) {
            if (!isIgnoreToday) {
                checkUpdate();
            }
        } else {
            checkUpdate();
        }
    }

    private void checkUpdate() {
        Api.getInstance()
                .getUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateBean>() {
                    @Override
                    public void onSuccess(UpdateBean t) {
                        // A null body ends quietly, and a version that is not newer shows no
                        // dialog.
                        if (t == null) {
                            return;
                        }

                        if (isNeedUpdate(t.getVersion())) {
                            showUpdateDialog(t.getVersion(), t.getIntro());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onErrored(Throwable e, Boolean isNetWorkError) {
                        // Update-check failures are only logged, and startup carries on.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Compares versions numerically, part by part, after splitting on every non-digit. Each part
     * must therefore be a digit run; an empty part, as from a leading letter or two separators in
     * a row, makes parseInt throw NumberFormatException. Example: current 2.3.1 and new 2.4 give
     * [2,3,1] and [2,4]; part 0 ties, part 1 has 4 > 3, so true. Current 2.10 against new 2.9
     * gives 9 < 10, so false.
     */
    private Boolean isNeedUpdate(String version) {
        String currentVer = TopUtilKt.getVersionName();
        // Strings equal ignoring case need no update and skip parsing.
        if (currentVer.equalsIgnoreCase(version)) {
            return false;
        }

        String[] currentVerNum = currentVer.split("\\D");
        String[] newVerNum = version.split("\\D");

        int sharedPartCount = currentVerNum.length <= newVerNum.length ? currentVerNum.length : newVerNum.length;
        for (int i = 0; i < sharedPartCount; i++) {
            if (Integer.parseInt(newVerNum[i]) > Integer.parseInt(currentVerNum[i])) {
                return true;
            } else if (Integer.parseInt(newVerNum[i]) < Integer.parseInt(currentVerNum[i])) {
                return false;
            }
        }

        // When all shared parts are equal, the longer new version wins: 2.3.1 over current 2.3
        // gives true, while 2.3 over current 2.3.1 gives false.
        return newVerNum.length > currentVerNum.length;
    }

    private void showUpdateDialog(String version, String intro) {
        // The dialog is built once and then reused. Later calls only show it again, so its title
        // keeps the version from the first call.
        if (mUpdateDialog == null) {
            mUpdateDialog = new AlertDialog(HomeActivity.this)
                    .builder()
                    .setTitle("新版本" + version + getResources().getText(R.string.update_title))
                    .setMsg(intro)
                    .setPositiveButton(getResources().getText(R.string.update), (v) -> {
                        Utils.launchAppDetail("");
                    })
                    .setNegativeButton(getResources().getText(R.string.tomorrow), (v) -> {
                        // Sets the wait flag that makes checkVersion skip checks within a day of
                        // this prompt.
                        SPUtil.put(HomeActivity.this, IGNORE_CHECK_TODAY, true);
                    });
        }

        mUpdateDialog.show();

        // Recording the prompt time starts the one-day window that checkVersion tests.
        SPUtil.put(this, LAST_CHECK_UPDATE, System.currentTimeMillis());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first back press shows a hint and records the time; a second within 2000 ms ends
            // the whole process through System.exit instead of finishing the activity. Example:
            // presses at 10,000 and 11,500 ms exit, while presses at 10,000 and 12,500 ms just
            // show the hint again.
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                Toast.makeText(this, "再按一次退出常州新闻！", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }

        // Keys other than back are reported as unhandled.
        return false;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is cancelled before the activity goes away.
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.cancel();
        }
        // Dropping every pending callback stops a delayed tab switch from running against a
        // destroyed activity.
        tabHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }
}
