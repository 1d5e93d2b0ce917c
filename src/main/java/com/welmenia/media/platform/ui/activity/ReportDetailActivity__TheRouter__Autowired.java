/*
 * Sets isMyReport from key isMine and mJumpId from key jumpId on a ReportDetailActivity, using
 * every parser TheRouter has registered; other targets are ignored.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.router.interceptor.AutowiredParser;

public class ReportDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(Object target) {

        if (target instanceof ReportDetailActivity) {
                // Parsers are asked in list order and each non-null answer overwrites the field,
                // so the last parser that supplies a key decides its value.
                for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.Boolean", "isMine", 0, "", "com.welmenia.media.platform.ui.activity.ReportDetailActivity", "isMyReport", false, "No desc.");
                        // The type is given as java.lang.Boolean, so the result is cast to
                        // Boolean, and a null result leaves isMyReport as it was.
                        java.lang.Boolean parserValue = (java.lang.Boolean)parser.parse("java.lang.Boolean", target, __field);
                        if (parserValue != null) {
                                ((ReportDetailActivity)target).isMyReport = parserValue;
                        }
                    } catch (Exception e) {
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.platform.ui.activity.ReportDetailActivity", "mJumpId", false, "No desc.");
                        java.lang.String parserValue = (java.lang.String)parser.parse("java.lang.String", target, __field);
                        if (parserValue != null) {
                                ((ReportDetailActivity)target).mJumpId = parserValue;
                        }
                    } catch (Exception e) {
                        // Errors are dropped without changing mJumpId; in debug mode their stack
                        // trace is printed.
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                }
        }
  }
}
