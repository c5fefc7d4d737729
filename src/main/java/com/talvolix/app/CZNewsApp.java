package com.talvolix.app;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.baoyz.treasure.Treasure;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talvolix.app.entity.ThemeBean;
import com.talvolix.app.http.RetrofitErrorUtils;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.http.util.NetStateChangeReceiver;
import com.talvolix.app.util.SP;

/**
 * The application. Kotlin callers read the static fields as properties (CZNewsApp.appContext)
 * and the static methods in their Java form (CZNewsApp.getAppContext()).
 */
public class CZNewsApp extends Application {

    /** The system property holding the app's access key for the runtime settings. */
    public static final String ACCESS_KEY_PROPERTY = "cznews.access_key";

    public static Context appContext;

    /** The theme fetched at start; null until the server answers. */
    public static ThemeBean themeData;

    /** Whether the network is connected, updated by NetStateChangeReceiver. */
    public static MutableLiveData<Boolean> netState = new MutableLiveData<>();

    private boolean initialized;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setThemeData(ThemeBean bean) {
        themeData = bean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Called by MainActivity on each start; the work runs once per process.
     */
    public void init() {
        if (initialized) return;
        initialized = true;
        NetStateChangeReceiver.INSTANCE.registerReceiver(this);
        // The runtime settings are kept for the next start of the main screen (runtimeInfo).
        Api.getInstance().getRuntime(System.getProperty(ACCESS_KEY_PROPERTY, "")).subscribe(
                bean -> Treasure.get(this, SP.class).setRuntimeInfo(new Gson().toJson(bean)),
                e -> RetrofitErrorUtils.INSTANCE.runtimeError(this, RetrofitErrorUtils.INSTANCE.runtimeErrorHandle(e)));
    }
}
