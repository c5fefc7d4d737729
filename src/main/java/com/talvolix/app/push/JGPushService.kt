/*
 * Handles a tap on a push notification: reads the notification's extras as JSON, takes its "key"
 * field as a JSON string, maps that to a PushBean with Gson and passes it to redirectToActivity.
 * Malformed JSON in either step shows an error toast; any other failure is swallowed.
 */
package com.talvolix.app.push

import android.content.Context

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.talvolix.app.entity.PushBean
import com.talvolix.app.util.toast
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import org.json.JSONException
import org.json.JSONObject

class JGPushService: JPushMessageService() {
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        try {

            if (message?.notificationExtras.isNullOrEmpty()) return

            val js = message?.notificationExtras ?: ""
            val json = JSONObject(js).optString("key")
            val pushBean = Gson().fromJson(json, PushBean::class.java)

            pushBean?:return

            context?.redirectToActivity(pushBean)
        } catch (e: JSONException) {
            context?.toast("通知数据有误", "error")
        } catch (e: JsonSyntaxException) {
            context?.toast("通知数据有误", "error")
        }catch (e: Throwable){

        }
    }
}
