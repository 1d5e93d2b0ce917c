/*
 * Sets mJumpId on a VideoDetailTikTokActivity from the router key "jumpId". Every parser in
 * TheRouter's list is consulted, and each non-null String it returns overwrites the field, so the
 * last one counts.
 */
package com.welmenia.media.video.ui.activity;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills VideoDetailTikTokActivity from router keys: "jumpId" into mJumpId.
 */
public class VideoDetailTikTokActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof VideoDetailTikTokActivity) {
            for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity", "mJumpId", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((VideoDetailTikTokActivity) target).mJumpId = parserValue;
                    }
                } catch (Exception e) {
                    // An exception from one parser is caught inside the loop and printed only in
                    // debug mode. It does not stop later parsers from supplying the value.
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
