/*
 * Copies two string router values, "jumpId" and "nodeComponentContentId", into a TikTokActivity.
 * autowiredInject asks every parser in TheRouter's list for each key in turn. A parser that
 * returns null leaves the field as it was, so a later parser with a value overwrites an earlier
 * one. Each key has its own try block, so a failure on one key or parser does not stop the rest.
 */
package com.welmenia.media.video.ui.activity;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills TikTokActivity from router keys: "jumpId" into jumpId, "nodeComponentContentId" into nodeComponentContentId.
 */
public class TikTokActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    /**
     * Only a TikTokActivity is filled; any other target passes through with no effect.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof TikTokActivity) {
            for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.video.ui.activity.TikTokActivity", "jumpId", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    // Because parsers form the outer loop, the field ends with the value from the
                    // last parser that returned non-null.
                    if (parserValue != null) {
                        ((TikTokActivity) target).jumpId = parserValue;
                    }
                } catch (Exception e) {
                    // Exceptions are swallowed, including a ClassCastException when a parser
                    // returns a non-String, and are printed only in debug mode.
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "nodeComponentContentId", 0, "", "com.welmenia.media.video.ui.activity.TikTokActivity", "nodeComponentContentId", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((TikTokActivity) target).nodeComponentContentId = parserValue;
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
