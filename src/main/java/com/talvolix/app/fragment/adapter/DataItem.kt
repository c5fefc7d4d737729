/*
 * Wraps one feed row, either a news thread or the banner's thread list, each with a string id; a
 * null pid becomes -1.
 */
package com.talvolix.app.fragment.adapter

import com.talvolix.app.entity.NewsListBean

sealed class DataItem{
    abstract val id: String
    data class NewsItem  (val bean: NewsListBean.Thread) : DataItem() {
        override val id = bean.pid?:"-1"
    }
    data class BannerItem(val beanList: List<NewsListBean.Thread>) : DataItem() {
        override val id = "-1"
    }
}
