/*
 * Copies route parameters into fields of a MainActivity instance and does nothing for any other
 * target. For each parser registered with TheRouter, it asks for five values, three booleans and
 * two strings, each under its own parameter key. A non-null result overwrites the field, so when
 * several parsers supply a value the last one in the list wins. Fields that get no value keep what
 * they already held. Each parse has its own try block, so one failing key or parser does not stop
 * the rest.
 */
package com.welmenia.media.main.ui.activitys;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MainActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    /**
     * The fields are assigned directly, so they must stay accessible from this package; making
     * them private would break this method.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof MainActivity) {
            MainActivity targetReal = (MainActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The parameter key bottom_id_change differs from the field name
                    // bottomIdChangeEnter; the key is what callers supply and the field name is
                    // where the value lands.
                    Boolean bottomIdChangeEnter = (Boolean) parser.parse("boolean", targetReal, 
                        new AutowiredItem("boolean", "bottom_id_change", 0, "", "com.welmenia.media.main.ui.activitys.MainActivity", "bottomIdChangeEnter", false, "No desc."));
                    if (bottomIdChangeEnter != null) {
                        // A null result means this parser supplied nothing, so the field is left
                        // as it was instead of being cleared.
                        targetReal.bottomIdChangeEnter = bottomIdChangeEnter;
                    }
                } catch (Exception e) {
                    // Exceptions are swallowed, including a ClassCastException when a parser
                    // returns a value of another type; the stack trace prints only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean mIsNetError = (Boolean) parser.parse("boolean", targetReal, 
                        new AutowiredItem("boolean", "key_event_net_error", 0, "", "com.welmenia.media.main.ui.activitys.MainActivity", "mIsNetError", false, "No desc."));
                    if (mIsNetError != null) {
                        targetReal.mIsNetError = mIsNetError;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean isAssignIndex = (Boolean) parser.parse("boolean", targetReal, 
                        new AutowiredItem("boolean", "main_index_enable", 0, "", "com.welmenia.media.main.ui.activitys.MainActivity", "isAssignIndex", false, "No desc."));
                    if (isAssignIndex != null) {
                        targetReal.isAssignIndex = isAssignIndex;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The strings are requested with the fully qualified type name
                    // java.lang.String, while the booleans above use the primitive name boolean.
                    String jumpContentType = (String) parser.parse("java.lang.String", targetReal, 
                        new AutowiredItem("java.lang.String", "jumpContentType", 0, "", "com.welmenia.media.main.ui.activitys.MainActivity", "jumpContentType", false, "No desc."));
                    if (jumpContentType != null) {
                        targetReal.jumpContentType = jumpContentType;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String jumpId = (String) parser.parse("java.lang.String", targetReal, 
                        new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.main.ui.activitys.MainActivity", "jumpId", false, "No desc."));
                    if (jumpId != null) {
                        targetReal.jumpId = jumpId;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
