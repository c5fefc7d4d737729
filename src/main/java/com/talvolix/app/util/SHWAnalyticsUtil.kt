/*
 * Wraps SHWAnalytics event recording with a shared attribute map and helpers for enter/leave,
 * praise, forward and comment events. Callers build a map with getMap, keep it, and pass it to the
 * record calls. Each record call rewrites userid first, so a login or logout that happens after
 * the map was built is still reflected.
 */
package com.talvolix.app.util

import androidx.collection.ArrayMap
import com.talvolix.app.CZNewsApp
import com.shuwen.analytics.SHWAnalytics

private const val TAG = "SHWAnalyticsUtil"

object SHWAnalyticsUtil {
    private val immediately = false

    private val userId: String?
        get() {
            val userId = SPUtil.get(CZNewsApp.appContext, "mobile", "") as? String
            return if (userId.isNullOrEmpty()) null else userId
        }

    fun getMap(
        targetId: String? = null,
        url: String? = null
    ): ArrayMap<String, String> {
        return ArrayMap<String, String>().apply {
            put("userid", userId)
            // These profile keys are always present with null values.
            put("sex", null)
            put("profession", null)
            put("age", null)
            put("ip", Utils.getIpAddress())
            put("organization", "YOUR_ORGANIZATION_ID")//工程名称
            put("applicationID", "YOUR_APPLICATION_ID")//客户端ID
            // targetID and url are added only when they are non-empty, so an empty string leaves
            // the key out entirely.
            if (!targetId.isNullOrEmpty()) put("targetID", targetId)
            if (!url.isNullOrEmpty()) put("url", url)
        }
    }


    fun recordEnterAndExit(
        map: ArrayMap<String, String>,
        state: String
    ) {
        map.put("userid", userId)
        // immediately is false, so only the two-argument recordEvent runs here and in the other
        // record calls.
        if (immediately) SHWAnalytics.recordEvent(state, map, true)
        else SHWAnalytics.recordEvent(state, map)
    }

    fun recordPraise(map: ArrayMap<String, String>) {
        map.put("userid", userId)
        if (immediately) SHWAnalytics.recordEvent("praise", map, true)
        else SHWAnalytics.recordEvent("praise", map)
    }

    fun recordForward(map: ArrayMap<String, String>) {
        map.put("userid", userId)
        if (immediately) SHWAnalytics.recordEvent("forward", map, true)
        else SHWAnalytics.recordEvent("forward", map)
    }

    fun recordComment(map: ArrayMap<String, String>, content: String?) {
        map.put("userid", userId)
        // userid goes into the caller's map, but targetURL and comment go into a copy, so comment
        // text never stays in the shared map. targetURL repeats the url entry, or null when getMap
        // had none.
        val commentMap = ArrayMap<String, String>(map).apply {
            put("targetURL", map.getOrDefault("url", null))
            put("comment", content)
        }
        if (immediately) SHWAnalytics.recordEvent("comment", commentMap, true)
        else SHWAnalytics.recordEvent("comment", commentMap)
    }

    /**
     * These values are passed as state to recordEnterAndExit, which uses them as the event name.
     */
    const val STATE_IN = "comeIn"
    const val STATE_OUT = "leave"
}
