/*
 * Reads "jumpUrl" and then "jumpTitle" from the router into mJumpUrl and mJumpTitle of a
 * PrivacyActivity. Every parser in TheRouter's list is asked for both keys, each in a separate try
 * block. A non-null String replaces the field, so the final parser holding a key sets it, and a
 * key no parser knows leaves its field unchanged.
 */
package com.welmenia.media.webview.ui.activity;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills PrivacyActivity from router keys: "jumpUrl" into mJumpUrl, "jumpTitle" into mJumpTitle.
 */
public class PrivacyActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof PrivacyActivity) {
            for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.webview.ui.activity.PrivacyActivity", "mJumpUrl", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    // Null means this parser lacks "jumpUrl"; the field keeps any value an earlier
                    // parser wrote.
                    if (parserValue != null) {
                        ((PrivacyActivity) target).mJumpUrl = parserValue;
                    }
                } catch (Exception e) {
                    // A thrown exception or a failed String cast is caught here and printed only
                    // in debug mode, so the title lookup still runs.
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.webview.ui.activity.PrivacyActivity", "mJumpTitle", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    // The title follows the same rule: only a non-null String overwrites
                    // mJumpTitle.
                    if (parserValue != null) {
                        ((PrivacyActivity) target).mJumpTitle = parserValue;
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
