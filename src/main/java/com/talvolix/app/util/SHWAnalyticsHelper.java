/*
 * Keeps one static property map that is attached to every SHWAnalytics event sent from here.
 * registerNewsMap stores the target ID and URL, checkMapHasCreate refreshes the user ID from the
 * stored "mobile" preference and reports whether that target is the one registered, and the record
 * methods then send events with the map. Because the map is shared, all later events carry the
 * most recently registered target.
 */
package com.talvolix.app.util;

import androidx.collection.ArrayMap;

import com.talvolix.app.CZNewsApp;
import com.shuwen.analytics.SHWAnalytics;

public class SHWAnalyticsHelper {

    /**
     * Event names passed to recordEnterAndExit.
     */
    public static final String STATE_IN = "comeIn";
    public static final String STATE_OUT = "leave";

    private static final String TAG = "SHWAnalyticsHelper";
    private static ArrayMap<String, String> properties;
    private static String userId;
    private static String targetUrl;

    static {
        createMap();
    }

    private static void createMap() {
        properties = new ArrayMap<>();
        properties.put("userid", null);
        properties.put("sex", null);
        properties.put("profession", null);
        properties.put("age", null);
        // The IP is read once, when the map is built, and is not refreshed afterwards.
        properties.put("ip", Utils.getIpAddress());
        properties.put("organization", "YOUR_ORGANIZATION_ID");
        properties.put("applicationID", "YOUR_APPLICATION_ID");
    }

    public static void registerNewsMap(String targetID, String targetUrl) {
        SHWAnalyticsHelper.targetUrl = targetUrl;
        if (properties == null) createMap();
        properties.put("targetID", targetID);
        properties.put("url", targetUrl);
    }

    /**
     * Returns true only if the registered targetID equals the given one. It also sets userid,
     * storing null when the stored value is empty.
     */
    public static boolean checkMapHasCreate(String targetID) {
        boolean willCheck = false;
        if (properties == null) return willCheck;
        // 检查userId
        userId = (String) SPUtil.get(CZNewsApp.getAppContext(), "mobile", "");
        if (userId == null || userId.length() == 0) {
            properties.put("userid", null);
        } else {
            properties.put("userid", userId);
        }
        // 检查targetId
        String registeredId = properties.get("targetID");
        if (registeredId != null && registeredId.equals(targetID)) willCheck = true;
        return willCheck;
    }

    public static void recordEnterAndExit(String state) {
        SHWAnalytics.recordEvent(state, properties);
    }

    public static void recordPraise() {
        SHWAnalytics.recordEvent("praise", properties);
    }

    public static void recordForward() {
        SHWAnalytics.recordEvent("forward", properties);
    }

    public static void recordComment(String comment) {
        // These keys go only into the comment event and are removed right after sending, so later
        // events don't carry them.
        properties.put("targetURL", targetUrl);
        properties.put("comment", comment);
        SHWAnalytics.recordEvent("comment", properties);
        properties.remove("targetURL");
        properties.remove("comment");
    }
}
