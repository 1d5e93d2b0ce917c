/*
 * Copies nine router values into a VideoAdActivity: eight strings into the ad position, channel,
 * video URL and jump fields, and one boolean into isThirdPartyAd. autowiredInject walks every
 * parser from TheRouter.getParserList() and tries each key in the fixed order below. Parsers form
 * the outer loop, so a field ends with the value from the last parser that returned non-null for
 * its key. If no parser returns a value, the field keeps its prior value. Each key sits in its own
 * try block, so one bad value cannot block the others.
 */
package com.welmenia.media.video.ui.activity;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills VideoAdActivity from router keys: "positionId" into mAdPositionId, "channelId" into mAdChannelId, "jumpVideoUrl" into mVideoUrl, "jumpId" into mJumpId, "jumpType" into mJumpType, "jumpContentType" into mJumpContentType, "jumpUrl" into mJumpUrl, "jumpTitle" into mJumpTitle, "isThirdPartyAd" into isThirdPartyAd.
 */
public class VideoAdActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    /**
     * The target may be any object; only a VideoAdActivity is filled, and anything else is
     * skipped.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof VideoAdActivity) {
            for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    // Here the router key differs from the field: "positionId" is what parsers
                    // look up, and mAdPositionId is where the result goes. The item carries both
                    // names along with the owning class.
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "positionId", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mAdPositionId", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    // A null result leaves mAdPositionId untouched, so an initial value survives
                    // when no parser knows the key.
                    if (parserValue != null) {
                        ((VideoAdActivity) target).mAdPositionId = parserValue;
                    }
                } catch (Exception e) {
                    // Exceptions from the parser or from the String cast are swallowed. A stack
                    // trace is printed only when TheRouter.isDebug() is true; otherwise the
                    // failure is silent and the field is unchanged.
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // "channelId" maps to mAdChannelId and is read as a String, like the other
                    // keys before the boolean.
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "channelId", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mAdChannelId", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((VideoAdActivity) target).mAdChannelId = parserValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The key "jumpVideoUrl" fills mVideoUrl, and any string is accepted without
                    // checking that it is a URL.
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpVideoUrl", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mVideoUrl", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((VideoAdActivity) target).mVideoUrl = parserValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // "jumpId" goes into mJumpId, the first of the five jump-related keys that
                    // follow.
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpId", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((VideoAdActivity) target).mJumpId = parserValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // "jumpType" and the "jumpContentType" below are stored as raw strings, with
                    // no parsing into numbers here.
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpType", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpType", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((VideoAdActivity) target).mJumpType = parserValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpContentType", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpContentType", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((VideoAdActivity) target).mJumpContentType = parserValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // "jumpUrl" and "jumpTitle" follow the same pattern, where null keeps the old
                    // value and a thrown error is caught.
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpUrl", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((VideoAdActivity) target).mJumpUrl = parserValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpTitle", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((VideoAdActivity) target).mJumpTitle = parserValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The only non-string key asks for type "boolean" but reads the result back as
                    // a java.lang.Boolean, so a parser can signal that it has no value by
                    // returning null.
                    AutowiredItem __field = new AutowiredItem("boolean", "isThirdPartyAd", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "isThirdPartyAd", false, "No desc.");
                    // A parser that returns some other type causes a ClassCastException here,
                    // which the catch below handles like any other failure.
                    java.lang.Boolean parserValue = (java.lang.Boolean) parser.parse("boolean", target, __field);
                    // Only a non-null Boolean is written, so isThirdPartyAd keeps its current
                    // value when no parser supplies the key.
                    if (parserValue != null) {
                        ((VideoAdActivity) target).isThirdPartyAd = parserValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
