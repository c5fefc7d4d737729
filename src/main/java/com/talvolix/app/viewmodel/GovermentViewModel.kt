/*
 * Supplies three fixed image-and-title lists to observers through LiveData: one banner entry, six
 * district entries and one street entry. Each field stays empty until its matching get method
 * builds a new ArrayList and assigns it, so a screen observes a field and then calls its loader.
 * The loaders set value directly, so they must run on the main thread.
 */
package com.talvolix.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GovermentViewModel : ViewModel() {

    /**
     * Created by lazy on first access; it holds no list until getBannerData runs.
     */
    val bannerData: MutableLiveData<ArrayList<GovermentData>> by lazy { MutableLiveData<ArrayList<GovermentData>>() }

    fun getBannerData() {
        val list: ArrayList<GovermentData> = ArrayList()
        list.add(GovermentData("http://news.example/attachment/zone_lunbotu/20210122-600abc2555421.jpg", "凡人英雄，向新北力量致敬！（假）"))
        bannerData.value = list
    }

    val cityData: MutableLiveData<ArrayList<GovermentData>> by lazy { MutableLiveData<ArrayList<GovermentData>>() }

    fun getCityData() {
        val list = ArrayList<GovermentData>()
        list.add(GovermentData("http://news.example/attachment/zone_thumbnail/thumbnail-1-5cb0315ebc4e8.jpg", "武进区（假）"))
        list.add(GovermentData("http://news.example/attachment/zone_thumbnail/thumbnail-2-5c2c0f5c6d6ca.jpg", "金坛区（假）"))
        list.add(GovermentData("http://news.example/attachment/zone_thumbnail/thumbnail-3-5c2c0f8765747.jpg", "溧阳市（假）"))
        list.add(GovermentData("http://news.example/attachment/zone_thumbnail/thumbnail-4-5cb0318b78397.jpg", "新北区（假）"))
        list.add(GovermentData("http://news.example/attachment/zone_thumbnail/thumbnail-5-5c12192a70465.jpg", "钟楼区（假）"))
        list.add(GovermentData("http://news.example/attachment/zone_thumbnail/thumbnail-6-5c12194255c15.jpg", "天宁区（假）"))
        // Each call builds a fresh list, so calling again sends observers the same six entries
        // instead of adding duplicates.
        cityData.value = list

    }

    val streetData: MutableLiveData<ArrayList<GovermentData>> by lazy { MutableLiveData<ArrayList<GovermentData>>() }

    fun getStreetData() {
        val list = ArrayList<GovermentData>()
        list.add(GovermentData("http://news.example/attachment/zone_thumbnail/thumbnail-9-5cb02fd2b9788.jpg", "武进高新区（假）"))
        streetData.value = list
    }

    data class BannerData(val url: String, val title: String)

    data class GovermentData(val url: String, val title: String)

}
