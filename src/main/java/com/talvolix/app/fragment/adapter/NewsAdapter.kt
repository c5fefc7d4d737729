package com.talvolix.app.fragment.adapter

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.talvolix.app.R
import com.talvolix.app.activity.LiveDetailActivity
import com.talvolix.app.activity.NewsDetailActivity
import com.talvolix.app.activity.VideoDetailActivity
import com.talvolix.app.entity.NewsListBean

import java.text.SimpleDateFormat
import java.util.Calendar

private const val ITEM_TYPE_HEADER = 0
private const val ITEM_TYPE_ITEM_DEFAULT = 1
private const val ITEM_TYPE_ITEM_LARGE = 2
private const val ITEM_TYPE_ITEM_THREE = 3

/**
 * Keys are the type codes that setTypeTag and setTypeClick accept; types 3 and 4 share a title but
 * differ in style and color.
 */
val tabMap  by lazy { mapOf(
    "1" to TagBean("新闻", R.style.Tag_Blue, R.color.tag_blue),
    "2" to TagBean("视频", R.style.Tag_Red, R.color.tag_red),
    "3" to TagBean("网页", R.style.Tag_Green, R.color.tag_green),
    "4" to TagBean("网页", R.style.Tag_Red, R.color.tag_red),
    "5" to TagBean("直播", R.style.Tag_Red, R.color.tag_red),
    "6" to TagBean("投票", R.style.Tag_Red, R.color.tag_red),
    "7" to TagBean("专题", R.style.Tag_Red, R.color.tag_red)
)}

// Shows the time for today's items, otherwise month-day of the date
fun TextView.setTime(time:String?,date:String?) {
    this.text=time
    if (date?.isNotEmpty() == true){
        // Parses in the default time zone; a date that is not yyyy-MM-dd throws ParseException.
        val d = SimpleDateFormat("yyyy-MM-dd").parse(date)
        if (d != null && DateUtils.isToday(d.time).not()){
            val calendar = Calendar.getInstance()
            calendar.time = d
            // Calendar months start at zero, so 2024-03-05 shows as "3-5".
            this.text = "${calendar.get(Calendar.MONTH)+1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
        }
    }
}

fun TextView.setTypeTag(type:String?) {
    // This is a substring check, so "23" passes; tabMap has no such key and the view is left
    // unchanged.
    val map = if (type?.isNotEmpty() == true && "1234567" .contains( type)){
        tabMap[type]
    } else tabMap["1"]
    if (null != map) {
        this.text = map.title
        TextViewCompat.setTextAppearance(this, map.style)
        this.setBackgroundResource(map.colorRes)
    }
}

fun View.setTypeClick(type:String?,thread:NewsListBean.Thread) {
    val view = this
    val t = if (type?.isNotEmpty() == true && "1234567" .contains( type)) type else "1"
    // Kept per listener, so calling this again on a recycled view starts a fresh one-second
    // window.
    var last=0L
    // Ignores clicks within one second of the previous one
    view.setOnClickListener {
        if (System.currentTimeMillis()-last > 1000){
            last = System.currentTimeMillis()
            // Type 7 opens nothing. Types 3 and 4 use the thread link, 5 and 6 the live link and
            // title. desc falls back to subject, and poster is the first file or null.
            when(t){
                "1"->{
                    val intent = Intent( view.context,NewsDetailActivity::class.java)

                    intent.putExtra("pid",thread.pid)
                    view.context.startActivity(intent)
                }
                "2"->{
                    val intent = Intent( view.context,VideoDetailActivity::class.java)
                    intent.putExtra("pid",thread.pid)
                    view.context.startActivity(intent)
                }
                "4","3"->{
                    Intent(view.context, LiveDetailActivity::class.java).also {
                        it.putExtra("title",thread.subject)
                        it.putExtra("desc",if (thread.desc.isNullOrEmpty()) thread.subject else thread.desc)
                        it.putExtra("poster",thread.pic?.files?.getOrNull(0))
                        it.putExtra("url",thread.data?.link)
                        view.context.startActivity(it)
                    }
                }
                "5","6"->{
                    Intent(view.context, LiveDetailActivity::class.java).also {
                        it.putExtra("title",thread.data?.live?.title)
                        it.putExtra("desc",if (thread.desc.isNullOrEmpty()) thread.subject else thread.desc)
                        it.putExtra("poster",thread.pic?.files?.getOrNull(0))
                        it.putExtra("url",thread.data?.live?.link)
                        view.context.startActivity(it)
                    }
                }
                "7"->{}
                else->{
                    val intent = Intent( view.context,NewsDetailActivity::class.java)


                    intent.putExtra("pid",thread.pid)
                    view.context.startActivity(intent)
                }
            }
        }


    }
}
