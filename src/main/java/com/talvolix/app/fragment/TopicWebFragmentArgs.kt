package com.talvolix.app.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the topic destination (navigation_topic), written as the Safe Args plugin would:
 * the defaults are those of the navigation graph.
 */
data class TopicWebFragmentArgs(
    val url: String = "http://cznews.example/index.php?c=Special&m=list",
    val title: String = "专题",
    val handleTag: String? = "Topic"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicWebFragmentArgs {
            bundle.setClassLoader(TopicWebFragmentArgs::class.java.classLoader)
            val url = bundle.getString("url") ?: "http://cznews.example/index.php?c=Special&m=list"
            val title = bundle.getString("title") ?: "专题"
            val handleTag = if (bundle.containsKey("handleTag")) bundle.getString("handleTag") else "Topic"
            return TopicWebFragmentArgs(url, title, handleTag)
        }
    }
}
