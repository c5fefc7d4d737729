@file:JvmName("JGPushServiceKt")

package com.talvolix.app.push

import android.content.Context
import android.content.Intent

import com.talvolix.app.activity.LiveDetailActivity
import com.talvolix.app.activity.NewsDetailActivity
import com.talvolix.app.activity.VideoDetailActivity
import com.talvolix.app.entity.PushBean

fun Context.redirectToActivity(pushBean: PushBean?){


    // A null bean or an unmatched type_id falls through every branch, so no activity starts.
    when(pushBean?.type_id){
        "1"-> startActivity(Intent(this, NewsDetailActivity::class.java).apply {
            putExtra("pid",pushBean?.article_id)
            // NEW_TASK is needed because the caller may be a non-Activity context, such as the
            // push service.
            this.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        })

        "2"-> startActivity(Intent(this, VideoDetailActivity::class.java).apply {
            putExtra("pid",pushBean?.article_id)
            this.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        })

        "3","4","5","6"-> startActivity(Intent(this, LiveDetailActivity::class.java).apply {
            putExtra("title",pushBean?.title)
            // A null or empty desc falls back to the title.
            putExtra("desc",if(pushBean?.desc.isNullOrEmpty()) pushBean?.title else pushBean?.desc)
            putExtra("poster", pushBean?.img_url)
            putExtra("url",pushBean?.url)
            this.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }


}
