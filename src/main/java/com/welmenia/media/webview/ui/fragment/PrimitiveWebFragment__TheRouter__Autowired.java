/*
 * Copies router values into a PrimitiveWebFragment: "jumpTitle" into mJumpTitle, then "jumpUrl"
 * into mJumpUrl. Each parser from TheRouter.getParserList() is tried in list order for both keys.
 * The last parser returning non-null decides each field, and a null answer keeps the field's
 * current value.
 */
package com.welmenia.media.webview.ui.fragment;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills PrimitiveWebFragment from router keys: "jumpTitle" into mJumpTitle, "jumpUrl" into mJumpUrl.
 */
public class PrimitiveWebFragment__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        // Targets of any other class are skipped without error.
        if (target instanceof PrimitiveWebFragment) {
            for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.webview.ui.fragment.PrimitiveWebFragment", "mJumpTitle", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    // Null means this parser had nothing for the key.
                    if (parserValue != null) {
                        ((PrimitiveWebFragment) target).mJumpTitle = parserValue;
                    }
                } catch (Exception e) {
                    // A parse error or cast failure abandons only this key for this parser and is
                    // printed only in debug mode; the jumpUrl attempt below still runs.
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.webview.ui.fragment.PrimitiveWebFragment", "mJumpUrl", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((PrimitiveWebFragment) target).mJumpUrl = parserValue;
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
