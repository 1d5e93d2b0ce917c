/*
 * Fills a DocPreviewActivity from two router keys, storing "jumpTitle" into mTitle and "jumpUrl"
 * into mJumpUrl. Each parser from TheRouter.getParserList() is asked for both keys in turn.
 * Non-null Strings overwrite and nulls keep the previous value, so the last parser with a value
 * wins.
 */
package com.welmenia.media.webview.ui.activity;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills DocPreviewActivity from router keys: "jumpTitle" into mTitle, "jumpUrl" into mJumpUrl.
 */
public class DocPreviewActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof DocPreviewActivity) {
            for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    // The key parsers look up is "jumpTitle", while the destination field is
                    // mTitle, so the two names do not match here.
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.webview.ui.activity.DocPreviewActivity", "mTitle", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((DocPreviewActivity) target).mTitle = parserValue;
                    }
                } catch (Exception e) {
                    // Exceptions, including a non-String result failing the cast, are swallowed
                    // and printed only in debug mode, so the url key is still tried.
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.webview.ui.activity.DocPreviewActivity", "mJumpUrl", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    // mJumpUrl is written only with a non-null String; otherwise its current value
                    // stays.
                    if (parserValue != null) {
                        ((DocPreviewActivity) target).mJumpUrl = parserValue;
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
