package com.talvolix.app.push

import android.content.Context
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.talvolix.app.entity.PushBean
import com.talvolix.app.util.toast
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject

class JGReceiver : JPushMessageReceiver() {

    /**
     * Runs when the user taps a JPush notification. The extras JSON holds a PushBean as a JSON
     * string under "key".
     */
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {

        try {
            message?.notificationExtras?.let {
                if (it.isEmpty()) return
                val curJson = JSONObject(it).optString("key")
                val pushBean = Gson().fromJson(curJson, PushBean::class.java)
                // optString gives "" for a missing key, and Gson returns null for empty input.
                pushBean ?: return
                context?.redirectToActivity(pushBean)
            }
        } catch (e: JSONException) {
            // Malformed extras show a toast. Any other Throwable is swallowed so the receiver
            // never crashes.
            context?.toast("通知数据有误", "error")
        } catch (e: JsonSyntaxException) {
            context?.toast("通知数据有误", "error")
        } catch (e: Throwable) {
        }

    }
}
