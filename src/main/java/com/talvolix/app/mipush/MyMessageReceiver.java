/*
 * Handles Xiaomi push callbacks. A clicked notification's content is read as JSON holding pid and
 * type, and when both are present NewsdetailActivity is opened with them plus from=push.
 * Successful command results (result code 0) are recorded in the m-prefixed fields, and a
 * successful registration result also sends the registration id on through PushUtil.postPushToken
 * tagged "Xiaomi". Arrivals are only logged and pass-through messages are ignored.
 */
package com.talvolix.app.mipush;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.talvolix.app.activity.NewsdetailActivity;
import com.talvolix.app.util.PushUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONObject;

/**
 * 小米Push消息接收器：点击通知时打开新闻详情，注册成功后上报推送token。
 */
public class MyMessageReceiver extends PushMessageReceiver {

    public static final String TAG = "com.talvolix.app";

    /**
     * Values from the most recent successful command of each kind on this receiver instance; each
     * is written only when the result code is 0.
     */
    private String mRegId;
    private String mAlias;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;
    private String mCommand;
    private String mMessage;
    private String mReason;
    private long mResultCode = -1;
    private JSONObject pushJson;
    private String pid;
    private String type;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        try {
            if (!TextUtils.isEmpty(mMessage)) {
                // getString throws a JSONException when a key is missing, and the content must
                // itself be a JSON object; such errors are caught below, and no activity starts
                // unless pid and type are both non-empty.
                pushJson = new JSONObject(mMessage);
                pid = pushJson.getString("pid");
                type = pushJson.getString("type");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(pid)) {
            Intent intent = new Intent();
            intent.putExtra("type", type);
            intent.putExtra("pid", pid);
            intent.putExtra("from", "push");
            // A receiver's Context is not an Activity, and starting an activity from a
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, NewsdetailActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.i("MyLog", "------>>收到推送消息！");
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // First and second command arguments, or null when the list is absent or too short; for
        // example accept-time with two arguments yields a start and an end time.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each recognised command updates its field only on result code 0; unrecognised commands
        // and nonzero codes change nothing.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only a successful register command reports the token; other commands or a nonzero result
        // code leave everything unchanged.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // Same preparation as in the Huawei token path: postPushToken receives the current
                // thread's Looper, which must exist before it is read.
                if (Looper.myLooper() == null) {
                    Log.i("Push", "需要创建 looper ");
                    Looper.prepare();
                }
                PushUtil.postPushToken("Xiaomi",mRegId, Looper.myLooper());
            }
        }
    }
}
