/*
 * Fills five fields of a LabelTopicActivity from TheRouter's parsers: the flags showInteraction
 * and showLocation, key jumpType into mType, jumpTitle into mLabelName and labelId into mLabelId.
 * autowiredInject has no effect for any other target. For each parser it tries all five fields one
 * after another, each in its own try block, so a failure on one field does not stop the rest.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.router.interceptor.AutowiredParser;

public class LabelTopicActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(Object target) {

        if (target instanceof LabelTopicActivity) {
                // The whole set of fields is tried once per parser, and a later non-null result
                // replaces an earlier one. If two parsers both supply labelId, the second value is
                // the one kept.
                for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("boolean", "showInteraction", 0, "", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "showInteraction", false, "No desc.");
                        // The type is passed as the primitive name boolean, but the result is read
                        // as a Boolean; a null result leaves the field as it was.
                        java.lang.Boolean parserValue = (java.lang.Boolean)parser.parse("boolean", target, __field);
                        if (parserValue != null) {
                                ((LabelTopicActivity)target).showInteraction = parserValue;
                        }
                    } catch (Exception e) {
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("boolean", "showLocation", 0, "", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "showLocation", false, "No desc.");
                        java.lang.Boolean parserValue = (java.lang.Boolean)parser.parse("boolean", target, __field);
                        if (parserValue != null) {
                                ((LabelTopicActivity)target).showLocation = parserValue;
                        }
                    } catch (Exception e) {
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // Key and field differ here: the value under key jumpType lands in mType.
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("int", "jumpType", 0, "", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "mType", false, "No desc.");
                        java.lang.Integer parserValue = (java.lang.Integer)parser.parse("int", target, __field);
                        if (parserValue != null) {
                                ((LabelTopicActivity)target).mType = parserValue;
                        }
                    } catch (Exception e) {
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // Key jumpTitle feeds mLabelName; other activities in this package read
                        // the same key into their own mLabelName fields.
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "mLabelName", false, "No desc.");
                        java.lang.String parserValue = (java.lang.String)parser.parse("java.lang.String", target, __field);
                        if (parserValue != null) {
                                ((LabelTopicActivity)target).mLabelName = parserValue;
                        }
                    } catch (Exception e) {
                        // Exceptions from the parser or from the cast are swallowed and leave
                        // mLabelName untouched; they are printed only when TheRouter is in debug
                        // mode.
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.String", "labelId", 0, "", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "mLabelId", false, "No desc.");
                        java.lang.String parserValue = (java.lang.String)parser.parse("java.lang.String", target, __field);
                        if (parserValue != null) {
                                ((LabelTopicActivity)target).mLabelId = parserValue;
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
