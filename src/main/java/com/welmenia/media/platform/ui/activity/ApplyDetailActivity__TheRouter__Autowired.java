/*
 * Copies values from TheRouter's parsers into two fields of an ApplyDetailActivity: key isMine
 * into isMyApply and key jumpId into mJumpId. autowiredInject does nothing for any other target.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.router.interceptor.AutowiredParser;

public class ApplyDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(Object target) {

        if (target instanceof ApplyDetailActivity) {
                // Every registered parser is asked for both keys, and a later non-null answer
                // overwrites an earlier one, so the last one wins. If no parser returns a value,
                // the field keeps what it had.
                for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.Boolean", "isMine", 0, "", "com.welmenia.media.platform.ui.activity.ApplyDetailActivity", "isMyApply", false, "No desc.");
                        java.lang.Boolean parserValue = (java.lang.Boolean)parser.parse("java.lang.Boolean", target, __field);
                        if (parserValue != null) {
                                ((ApplyDetailActivity)target).isMyApply = parserValue;
                        }
                    } catch (Exception e) {
                        // A failed parse, including a ClassCastException from a wrongly typed
                        // result, leaves the field unchanged; the stack trace is printed only in
                        // debug mode.
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.platform.ui.activity.ApplyDetailActivity", "mJumpId", false, "No desc.");
                        java.lang.String parserValue = (java.lang.String)parser.parse("java.lang.String", target, __field);
                        if (parserValue != null) {
                                ((ApplyDetailActivity)target).mJumpId = parserValue;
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
