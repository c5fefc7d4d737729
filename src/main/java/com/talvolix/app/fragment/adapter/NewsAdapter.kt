/*
 * Shows a news feed in a RecyclerView: an optional banner row at index 0, followed by news rows
 * drawn in one of three layouts. Callers push data through submitHeader and submitNewsList, which
 * rebuild the list on the main thread and keep the banner first. getItemViewType picks a layout
 * from each thread's picture stype, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the item back to the type that holder expects. The news holders share the
 * top-level helpers for the time label, the type tag and the click target, all keyed by the
 * thread's type string.
 */
package com.talvolix.app.fragment.adapter

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.talvolix.app.R
import com.talvolix.app.adapter.BannerAdapter
import com.talvolix.app.activity.LiveDetailActivity
import com.talvolix.app.activity.NewsDetailActivity
import com.talvolix.app.activity.VideoDetailActivity
import com.talvolix.app.entity.NewsListBean
import java.text.SimpleDateFormat
import java.util.Calendar
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvolix.app.databinding.HeaderNewsBannerBinding
import com.talvolix.app.databinding.ItemNewslistDefaultBinding
import com.talvolix.app.databinding.ItemNewslistLargeBinding
import com.talvolix.app.databinding.ItemNewslistThreeBinding
import com.talvolix.app.util.gone
import com.talvolix.app.util.radiusOptions
import com.talvolix.app.util.visible
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * These are the view types. News rows use their picture stype directly as the view type, so stype
 * values 1 to 3 must line up with these layouts.
 */
private const val ITEM_TYPE_HEADER = 0
private const val ITEM_TYPE_ITEM_DEFAULT = 1
private const val ITEM_TYPE_ITEM_LARGE = 2
private const val ITEM_TYPE_ITEM_THREE = 3

/**
 * Maps a thread type to its tag label, text appearance and background, and is built on first use.
 * Types 3 and 4 share a label but differ in colour, and there is no key outside 1 to 7.
 */
val tagMap  by lazy { mapOf(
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
    // The relative time string is the default, and it stays when the date is null, empty or today.
    this.text=time
    if (date?.isNotEmpty() == true){
        // Parses in the device's default time zone; a string whose start does not match yyyy-MM-dd
        // makes parse throw ParseException.
        val d = SimpleDateFormat("yyyy-MM-dd").parse(date)
        if (d != null && DateUtils.isToday(d.time).not()){
            val calendar = Calendar.getInstance()
            calendar.time = d
            // Calendar months count from zero, hence the +1. Neither part is zero-padded, so month
            // 3, day 5 shows as 3-5.
            this.text = "${calendar.get(Calendar.MONTH)+1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
        }
    }
}

fun TextView.setTypeTag(type:String?) {
    // This is a substring check, so "23" passes; tagMap has no such key and the view is left
    // unchanged.
    val tag = if (type?.isNotEmpty() == true && "1234567" .contains( type)){
        tagMap[type]
    } else tagMap["1"]
    if (null != tag) {
        this.text = tag.title
        // Text, appearance and background are all set from the same TagBean, so a recycled view
        // takes on the new tag's look.
        TextViewCompat.setTextAppearance(this, tag.style)
        this.setBackgroundResource(tag.colorRes)
    }
}

/**
 * Installs a click listener that opens the detail screen for the thread's type. The type and the
 * thread are captured at bind time, and each call replaces the previous listener with a fresh one
 * whose debounce clock starts at zero.
 */
fun View.setTypeClick(type:String?,thread:NewsListBean.Thread) {
    val view = this
    // Uses the same substring check as setTypeTag: null or empty becomes 1, and a value such as 23
    // passes unchanged and lands in the else branch below.
    val t = if (type?.isNotEmpty() == true && "1234567" .contains( type)) type else "1"
    var last=0L
    // Ignores clicks within one second of the previous one
    view.setOnClickListener {
        if (System.currentTimeMillis()-last > 1000){
            // The timestamp moves only on an accepted click, so rapid taps keep measuring from the
            // last click that went through.
            last = System.currentTimeMillis()
            when(t){
                "1"->{
                    // The article and video screens are given only the thread pid.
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
                    // Types 3 and 4 open the live screen as a web page. The title comes from the
                    // subject, and the description falls back to the subject when empty. The first
                    // picture becomes the poster, and the thread's data link becomes the url.
                    Intent(view.context, LiveDetailActivity::class.java).also {
                        it.putExtra("title",thread.subject)
                        it.putExtra("desc",if (thread.desc.isNullOrEmpty()) thread.subject else thread.desc)
                        it.putExtra("poster",thread.pic?.files?.getOrNull(0))
                        it.putExtra("url",thread.data?.link)
                        view.context.startActivity(it)
                    }
                }
                "5","6"->{
                    // Types 5 and 6 use the same screen, but the title and url come from the
                    // nested live data; either may be null and is then passed as a null extra.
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
                    // Reached only by multi-digit substrings such as 12 or 345, which open the
                    // article screen.
                    val intent = Intent( view.context,NewsDetailActivity::class.java)


                    intent.putExtra("pid",thread.pid)
                    view.context.startActivity(intent)
                }
            }
        }


    }
}

/**
 * Holds DataItem rows diffed by NewsListDiffCallback; both submit methods keep a BannerItem, when
 * present, at index 0.
 */
class NewsAdapter : ListAdapter<DataItem, RecyclerView.ViewHolder>(NewsListDiffCallback()) {
    /**
     * Runs on the Main dispatcher, so every list rebuild reads currentList and calls submitList on
     * the UI thread.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Main)

    fun submitHeader(headBean: DataItem) {
        adapterScope.launch {
            // An empty list gives just the header. A banner already at index 0 is replaced in
            // place; otherwise the header goes in front of the news rows.
            val list = if (currentList.isEmpty()) arrayListOf(headBean)
            else when (currentList[0]) {
                is DataItem.BannerItem -> currentList.toMutableList().apply { set(0, headBean) }
                else -> listOf(headBean) + currentList
            }
            // The list is built on the main thread, in the order the header and the news arrive,
            // so each builds on the list the other submitted. Passing a fresh list object lets
            // ListAdapter diff it against the current one.
            submitList(list.toMutableList())
        }
    }

    fun submitNewsList(isAdd: Boolean, list: List<DataItem>) {
        adapterScope.launch {
            // With isAdd the rows are appended; without it, every news row is replaced while a
            // leading banner is kept. For a current list of [Banner, A, B] and a list of [C],
            // isAdd gives [Banner, A, B, C] and a refresh gives [Banner, C]. An empty current list
            // takes the list as it is, whatever isAdd says.
            val newList = if (currentList.isEmpty()) list
            else when (currentList[0]) {
                is DataItem.BannerItem -> if (isAdd) currentList + list else arrayListOf(currentList[0]) + list
                else -> if (isAdd) currentList + list else list
            }
            submitList(newList.toMutableList())
        }
    }

    /**
     * Builds the holder for a view type that getItemViewType returned; any other value throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_TYPE_HEADER -> HeaderHolder.from(parent)
            ITEM_TYPE_ITEM_DEFAULT -> DefaultViewHolder.from(parent)
            ITEM_TYPE_ITEM_LARGE -> LargeViewHolder.from(parent)
            ITEM_TYPE_ITEM_THREE -> ThreeViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    /**
     * Each cast relies on the view type that getItemViewType chose, which already decided the
     * holder class for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> {
                val bean = getItem(position) as DataItem.BannerItem
                holder.bind(bean.beanList)
            }
            is DefaultViewHolder -> {
                val bean = getItem(position) as DataItem.NewsItem
                holder.bind(bean.bean)
            }
            is LargeViewHolder -> {
                val bean = getItem(position) as DataItem.NewsItem
                holder.bind(bean.bean)
            }
            is ThreeViewHolder -> {
                val bean = getItem(position) as DataItem.NewsItem
                holder.bind(bean.bean)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is DataItem.BannerItem -> ITEM_TYPE_HEADER
            is DataItem.NewsItem -> {
                // Parses the picture stype string as the layout. A null pic or stype gives the
                // default layout, and values above 3 fall back to it. A non-numeric string makes
                // toInt throw NumberFormatException. For example, stype "2" selects the large
                // layout.
                val stype = item.bean.pic?.stype?.toInt() ?: ITEM_TYPE_ITEM_DEFAULT
                if (stype <= ITEM_TYPE_ITEM_THREE) stype else ITEM_TYPE_ITEM_DEFAULT
            }
            else -> throw ClassCastException("Unknown ItemData $item")
        }
    }

    /**
     * Banner row. Each bind builds a new BannerAdapter over a copy of the thread list and a new
     * circle indicator aligned to the right.
     */
    class HeaderHolder private constructor(val binding: HeaderNewsBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(beanList: List<NewsListBean.Thread>) {
            with(binding.newsBanner) {
                adapter = BannerAdapter(beanList.toMutableList())
                indicator = CircleIndicator(context)
                setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            }
            // Flushes pending data binding work now rather than on the next frame, so the row is
            // measured with its new content.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Inflates without attaching to the parent, since RecyclerView adds the view itself.
             */
            fun from(parent: ViewGroup): HeaderHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = HeaderNewsBannerBinding.inflate(layoutInflater, parent, false)
                return HeaderHolder(binding)
            }
        }
    }

    class DefaultViewHolder private constructor(val binding: ItemNewslistDefaultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: NewsListBean.Thread) {
            with(binding) {
                // Rows without a first picture hide the image. Holders are recycled, so the
                // visible branch must restore it.
                if (bean.pic?.files?.getOrNull(0) == null) {
                    ivFirst.visibility = View.GONE
                } else {
                    ivFirst.visibility = View.VISIBLE

                    Glide.with(root).load(bean.pic?.files?.getOrNull(0))
                        .apply(radiusOptions)
                        .into(ivFirst)
                }

                tvTitle.text = bean.subject
                tvTime.setTime(bean.time_past, bean.dateline)
                tvTag.setTypeTag(bean.type)
                // Rebinding resets the click listener, so a recycled row opens this thread rather
                // than the one it showed before.
                itemView.setTypeClick(bean.type, bean)
            }
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): DefaultViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNewslistDefaultBinding.inflate(layoutInflater, parent, false)
                return DefaultViewHolder(binding)
            }
        }
    }

    class LargeViewHolder private constructor(val binding: ItemNewslistLargeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: NewsListBean.Thread) {
            with(binding) {
                Glide.with(root).load(bean.pic?.files?.getOrNull(0))
                    .apply(radiusOptions)
                    .into(ivFirst)

                // The play icon marks types 2 and 5, the video and live tags. Both branches run,
                // so a recycled row drops a stale icon.
                if (bean.type == "2" || bean.type == "5") ivPlay.visible()
                else ivPlay.gone()

                tvLargeTitle.text = bean.subject
                tvLargeTime.setTime(bean.time_past, bean.dateline)
                tvTag.setTypeTag(bean.type)
                itemView.setTypeClick(bean.type, bean)
            }
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): LargeViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNewslistLargeBinding.inflate(layoutInflater, parent, false)
                return LargeViewHolder(binding)
            }
        }
    }

    class ThreeViewHolder private constructor(val binding: ItemNewslistThreeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: NewsListBean.Thread) {
            with(binding) {
                // Loads the first three pictures into three slots; getOrNull gives null for any
                // slot the thread lacks instead of throwing.
                Glide.with(root).load(bean.pic?.files?.getOrNull(0))
                    .apply(radiusOptions)
                    .into(ivFirst)
                Glide.with(root).load(bean.pic?.files?.getOrNull(1))
                    .apply(radiusOptions)
                    .into(ivSecond)
                Glide.with(root).load(bean.pic?.files?.getOrNull(2))
                    .apply(radiusOptions)
                    .into(ivThird)

                tvThreeTitle.text = bean.subject
                tvThreeTime.setTime(bean.time_past, bean.dateline)
                tvTag.setTypeTag(bean.type)
                itemView.setTypeClick(bean.type, bean)
            }
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ThreeViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNewslistThreeBinding.inflate(layoutInflater, parent, false)
                return ThreeViewHolder(binding)
            }
        }
    }
}
