// Stand-in for the Sobey statistics SDK: accepts the reports after SDKInit and logs them; there is no collector here.
package com.example.sdk2.statisticssdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Statistics2MainInit {
    private static boolean initialized;
    private static String netType;

    private static void report(String event, Object... args) {
        if (initialized) Log.d("Statistics2", event + " " + netType + " " + Arrays.toString(args));
    }

    public static void setNetType(String type) {
        netType = type;
    }

    public static void SDKInit(Context context, String code, String version, String networkType, String channelName) {
        initialized = true;
        netType = networkType;
        report("init", code, version, channelName);
    }

    public static void appStart(String channelName) {
        report("appStart", channelName);
    }

    public static void appStop(int startTime, int duration) {
        report("appStop", startTime, duration);
    }

    public static void appLogin(String phone, int status) {
        report("appLogin", phone, status);
    }

    public static void newsInfoVisit(String phone, String id, String title, String tag, String platform,
                                     String columnId, int duration, String sourceType) {
        report("newsInfoVisit", phone, id, title, tag, platform, columnId, duration, sourceType);
    }

    public static void newsInfoCollect(String phone, String id, String title, String sourceType, boolean collect) {
        report("newsInfoCollect", phone, id, title, sourceType, collect);
    }

    public static void commentaryLog(String phone, String id, String title, String content, String sourceType) {
        report("commentaryLog", phone, id, title, content, sourceType);
    }

    public static void shareLog(String phone, String id, String title, int shareType, String sourceType) {
        report("shareLog", phone, id, title, shareType, sourceType);
    }

    public static void thumbsUpLog(String phone, String id, String title, int status, String sourceType) {
        report("thumbsUpLog", phone, id, title, status, sourceType);
    }

    public static void reportLog(String phone, String id, String content, String reason) {
        report("reportLog", phone, id, content, reason);
    }

    public static void searchLog(String phone, String keyword) {
        report("searchLog", phone, keyword);
    }

    public static void newsVideoPlay(String phone, String id, String title, int duration, boolean complete) {
        report("newsVideoPlay", phone, id, title, duration, complete);
    }

    public static void tvPlay(String phone, String id, String title, int duration, int liveType) {
        report("tvPlay", phone, id, title, duration, liveType);
    }

    public static void livePlay(String phone, String id, String title, int duration, int liveType) {
        report("livePlay", phone, id, title, duration, liveType);
    }

    public static void pageInfoVisit(String phone, String id, String title, int duration, int type, int isHome,
                                     String platform) {
        report("pageInfoVisit", phone, id, title, duration, type, isHome, platform);
    }
}
