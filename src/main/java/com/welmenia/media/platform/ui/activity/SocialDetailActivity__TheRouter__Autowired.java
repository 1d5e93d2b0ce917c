/*
 * Sets isMySocial from key isMine and mJumpId from key jumpId on a SocialDetailActivity, drawing
 * on each parser TheRouter provides; any other target is ignored.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.router.interceptor.AutowiredParser;

public class SocialDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(Object target) {

        if (target instanceof SocialDetailActivity) {
                // With several parsers, the fields end up holding the last non-null value
                // returned. If no parser returns a value, they keep their prior state.
                for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.Boolean", "isMine", 0, "", "com.welmenia.media.platform.ui.activity.SocialDetailActivity", "isMySocial", false, "No desc.");
                        java.lang.Boolean parserValue = (java.lang.Boolean)parser.parse("java.lang.Boolean", target, __field);
                        // The cast to Boolean and the null check both come before the field is
                        // touched, so a failed or empty parse cannot change isMySocial.
                        if (parserValue != null) {
                                ((SocialDetailActivity)target).isMySocial = parserValue;
                        }
                    } catch (Exception e) {
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.platform.ui.activity.SocialDetailActivity", "mJumpId", false, "No desc.");
                        java.lang.String parserValue = (java.lang.String)parser.parse("java.lang.String", target, __field);
                        if (parserValue != null) {
                                ((SocialDetailActivity)target).mJumpId = parserValue;
                        }
                    } catch (Exception e) {
                        // This catch covers mJumpId alone, since each field has its own try block;
                        // traces print only in debug mode.
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                }
        }
  }
}
