/*
 * Builds a fixed list of sample topic entries and publishes it through a LiveData field that a
 * view can observe.
 */
package com.talvolix.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TopicViewModel : ViewModel() {

    val data: MutableLiveData<ArrayList<TopicData>> by lazy {
        MutableLiveData()
    }

    fun getTopicData() {
        val tempList = ArrayList<TopicData>()

        // The range is inclusive, so eleven identical entries are added on each call.
        for (i in 0..10) {
            tempList.add(TopicData("http://news.example/attachment/special/5e7c363190654.jpg", "家国口述"))
        }

        data.value = tempList
    }

    data class TopicData(val url: String, val title: String)
}
