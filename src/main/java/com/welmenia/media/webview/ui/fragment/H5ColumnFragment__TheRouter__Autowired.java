/*
 * Copies router values into an H5ColumnFragment: "jumpUrl" into mUrl, "jumpId" into mJumpId,
 * "jumpTitle" into mJumpTitle, and the booleans "isBottomNavigation" and "snapshotEnable" into
 * fields of the same names. autowiredInject loops over every parser from TheRouter.getParserList()
 * and, in each pass, tries the five keys in a fixed order, each in its own try block. Because the
 * parser loop is the outer one, a parser later in the list wins whenever it returns non-null. One
 * key failing never stops the keys after it.
 */
package com.welmenia.media.webview.ui.fragment;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills H5ColumnFragment from router keys: "jumpUrl" into mUrl, "jumpId" into mJumpId, "jumpTitle" into mJumpTitle, "isBottomNavigation" into isBottomNavigation, "snapshotEnable" into snapshotEnable.
 */
public class H5ColumnFragment__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        // Only an H5ColumnFragment is filled; any other object leaves the method at once.
        if (target instanceof H5ColumnFragment) {
            for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    // The key "jumpUrl" lands in mUrl, not in a field named after the key.
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "mUrl", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((H5ColumnFragment) target).mUrl = parserValue;
                    }
                } catch (Exception e) {
                    // Exceptions, including a ClassCastException when a parser returns another
                    // type, are swallowed per key and printed only when TheRouter is in debug
                    // mode.
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "mJumpId", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((H5ColumnFragment) target).mJumpId = parserValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "mJumpTitle", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((H5ColumnFragment) target).mJumpTitle = parserValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem __field = new AutowiredItem("boolean", "isBottomNavigation", 0, "", "com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "isBottomNavigation", false, "No desc.");
                    // The parser is asked for type "boolean", but its answer is read as a boxed
                    // Boolean. The null check before assignment keeps an absent key from unboxing
                    // null, so the field keeps its current value.
                    java.lang.Boolean parserValue = (java.lang.Boolean) parser.parse("boolean", target, __field);
                    if (parserValue != null) {
                        ((H5ColumnFragment) target).isBottomNavigation = parserValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem __field = new AutowiredItem("boolean", "snapshotEnable", 0, "", "com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "snapshotEnable", false, "No desc.");
                    // Same boxed-Boolean handling as isBottomNavigation: no value means
                    // snapshotEnable is left untouched.
                    java.lang.Boolean parserValue = (java.lang.Boolean) parser.parse("boolean", target, __field);
                    if (parserValue != null) {
                        ((H5ColumnFragment) target).snapshotEnable = parserValue;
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
