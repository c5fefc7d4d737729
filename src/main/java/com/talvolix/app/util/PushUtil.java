/*
 * Reports a device push token to the backend. It signs the token together with the device model
 * and OS release, picks the endpoint script by brand, and sends the request through the shared Api
 * instance. The request runs on the RxJava io scheduler and its callbacks run on the Android main
 * thread. The outcome is only logged, and nothing is returned to the caller.
 */
package com.talvolix.app.util;

import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.util.Api;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PushUtil {

    public static void postPushToken(String brand, String pushToken, Looper looper) {
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;
        // The signature input is the token, model and release joined by single spaces. The hash
        // text is lowercased before it is sent.
        String sign = EncryptUtil.shaEncrypt(pushToken + " " + model + " " + version);
        String apiMethod = "";
        // Exactly two brand strings map to an endpoint script. For any other brand, apiMethod
        // stays the empty string it started as, and a null brand throws here.
        if(brand.equals("HUAWEI"))
            apiMethod = "update_hms_token.php";
        else if(brand.equals("Xiaomi"))
            apiMethod = "update_mipush_token.php";
        Api.Companion.getInstance().postPushToken(apiMethod, pushToken, model, version, sign.toLowerCase())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ResponseBody>(false) {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            try {
                                // string() reads the whole body, and the body can be read only
                                // once.
                                Log.i("Push", "push配置post结果: " + responseBody.string());
                            }catch (IOException ioe){
                                ioe.printStackTrace();
                            }
                        }

                        @Override
                        public void onErrored(Throwable e, Boolean isShowMsg) {
                            Log.i("Push", "post出错 " + e);
                            e.printStackTrace();
                        }

                        @Override
                        public void onFinished() {}
                    });
    }
}
