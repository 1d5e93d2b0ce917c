/*
 * Sets two fields of a PlatformSearchActivity from TheRouter's parsers: key is_search_window into
 * isSearchWindow and key search_to_type into mSearchType. Any other target is ignored.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.router.interceptor.AutowiredParser;

public class PlatformSearchActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(Object target) {

        if (target instanceof PlatformSearchActivity) {
                // Each parser is asked for both keys, and a non-null result replaces the current
                // value, so the last parser with an answer decides it. A field that no parser
                // answers keeps its prior value.
                for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("boolean", "is_search_window", 0, "", "com.welmenia.media.platform.ui.activity.PlatformSearchActivity", "isSearchWindow", false, "No desc.");
                        java.lang.Boolean parserValue = (java.lang.Boolean)parser.parse("boolean", target, __field);
                        if (parserValue != null) {
                                ((PlatformSearchActivity)target).isSearchWindow = parserValue;
                        }
                    } catch (Exception e) {
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("int", "search_to_type", 0, "", "com.welmenia.media.platform.ui.activity.PlatformSearchActivity", "mSearchType", false, "No desc.");
                        // The int comes back boxed as an Integer, and the null check before the
                        // assignment keeps a missing value away from mSearchType.
                        java.lang.Integer parserValue = (java.lang.Integer)parser.parse("int", target, __field);
                        if (parserValue != null) {
                                ((PlatformSearchActivity)target).mSearchType = parserValue;
                        }
                    } catch (Exception e) {
                        // A failure here affects only mSearchType for this parser; the trace
                        // appears only in debug mode.
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                }
        }
  }
}
