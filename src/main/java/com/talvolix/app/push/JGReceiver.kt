/*
 * Handles taps on JPush notifications by parsing the notification extras into a PushBean and
 * opening the matching detail screen. The receiver only parses and reports errors. The Context
 * extension chooses the activity from type_id and fills in its extras, so any code that has a
 * PushBean can reuse it.
 */
package com.talvolix.app.push

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.talvolix.app.activity.LiveDetailActivity
import com.talvolix.app.activity.NewsDetailActivity
import com.talvolix.app.activity.VideoDetailActivity
import com.talvolix.app.entity.PushBean
import com.talvolix.app.util.toast
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject

class JGReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {

        try {
            // The extras are a JSON object whose key field holds a second JSON string. When key is
            // absent, optString returns an empty string and Gson returns null for empty input, so
            // a missing key reaches the null check and opens nothing.
            message?.notificationExtras?.let {
                if (it.isEmpty()) return
                val curJson = JSONObject(it).optString("key")
                val pushBean = Gson().fromJson(curJson, PushBean::class.java)
                pushBean ?: return
                context?.redirectToActivity(pushBean)
            }
        } catch (e: JSONException) {
            context?.toast("通知数据有误", "error")
        } catch (e: JsonSyntaxException) {
            context?.toast("通知数据有误", "error")
        } catch (e: Throwable) {
        }

    }
}

fun Context.redirectToActivity(pushBean: PushBean?) {
    pushBean ?: return
    pushBean.type_id ?: return
    // A type_id outside 1 to 6 matches no branch, so nothing opens. Types 1 and 2 pass only the
    // article id, while types 3 to 6 share one live screen that takes its content from the push
    // itself.
    when (pushBean.type_id) {
        "1" -> {//图文
            Intent(this, NewsDetailActivity::class.java).apply {
                putExtra("pid", pushBean.article_id)
                // NEW_TASK is needed because this Context comes from a receiver, not an activity.
                // CLEAR_TOP finishes any screens above an existing instance of the target in its
                // task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(this)
            }
        }
        "2" -> {//视频
            Intent(this, VideoDetailActivity::class.java).apply {
                putExtra("pid", pushBean.article_id)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(this)
            }
        }

        "3",
        "4",
        "5",
        "6" -> {//直播
            Intent(this, LiveDetailActivity::class.java).apply {
                putExtra("title", pushBean.title)
                putExtra(
                        "desc",
                        if (pushBean.desc.isNullOrEmpty()) pushBean.title else pushBean.desc
                )
                putExtra("poster", pushBean.img_url)
                putExtra("url", pushBean.url)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(this)
            }
        }
    }
}
