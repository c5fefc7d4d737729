/*
 * Keeps the last five distinct search strings and publishes them newest first through LiveData,
 * rebuilding the list after every write.
 */
package com.talvolix.app.util

import androidx.lifecycle.MutableLiveData

/**
 * 搜索历史
 *初始化 保留最近5条搜索记录
 */
class SearchHistory(initData: List<String>? = arrayListOf()) {
    val lru by lazy { LRU() }
    val lruList by lazy { MutableLiveData<List<String>>(arrayListOf()) }

    init {
        if (!initData.isNullOrEmpty()) {
            for (item in initData) {
                lru[item] = "value"
            }
            // Map keys run oldest to newest, so reversing them puts the latest search first: keys
            // [a, b] give [b, a].
            lruList.value = lru.keys.reversed()
        }
    }

    fun put(key: String?) {
        if (key.isNullOrBlank()) return
        lru[key] = "value"
        lruList.value = lru.keys.reversed()
    }

    fun clearAll() {
        lru.clear()
        lruList.value = arrayListOf()
    }

    /**
     * Access order means re-putting an existing key moves it to the end, and a sixth key evicts
     * the least recently used one.
     */
    class LRU : LinkedHashMap<String, String>(5, 0.75f, true) {
        //缓存满了,扔最早的那个
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, String>?): Boolean {
            return size > 5
        }
    }


}
