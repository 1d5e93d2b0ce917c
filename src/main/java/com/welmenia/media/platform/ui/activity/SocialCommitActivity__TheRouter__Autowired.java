/*
 * Sets mLabelName from key jumpTitle and mLabelId from key labelId on a SocialCommitActivity,
 * reading them through each parser TheRouter registers; other targets are left alone.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.router.interceptor.AutowiredParser;

public class SocialCommitActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(Object target) {

        if (target instanceof SocialCommitActivity) {
                // Each parser gets both keys in turn. Later non-null answers replace earlier ones,
                // and a key that no parser answers leaves its field as it was.
                for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.platform.ui.activity.SocialCommitActivity", "mLabelName", false, "No desc.");
                        java.lang.String parserValue = (java.lang.String)parser.parse("java.lang.String", target, __field);
                        if (parserValue != null) {
                                ((SocialCommitActivity)target).mLabelName = parserValue;
                        }
                    } catch (Exception e) {
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.String", "labelId", 0, "", "com.welmenia.media.platform.ui.activity.SocialCommitActivity", "mLabelId", false, "No desc.");
                        // A wrongly typed result throws ClassCastException on this cast, which the
                        // catch below absorbs, so mLabelId is left unchanged.
                        java.lang.String parserValue = (java.lang.String)parser.parse("java.lang.String", target, __field);
                        if (parserValue != null) {
                                ((SocialCommitActivity)target).mLabelId = parserValue;
                        }
                    } catch (Exception e) {
                        // Printing happens only in debug mode; otherwise the failure leaves no
                        // trace.
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                }
        }
  }
}
