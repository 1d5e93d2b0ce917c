/*
 * Copies five string values from the parsers TheRouter registers into fields of an
 * OfficialMoreActivity passed to autowiredInject. For each parser in turn, it describes one key at
 * a time with an AutowiredItem, asks the parser for a value, and writes any non-null result into
 * the matching field. The parser loop is outermost, so a later parser that returns a value for a
 * key replaces what an earlier one wrote. Each key sits in its own try block, so a failure on one
 * key skips only that key for that parser.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class OfficialMoreActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    /**
     * Does nothing unless target is an OfficialMoreActivity; any other object, including null,
     * fails the instanceof test and leaves everything untouched.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof OfficialMoreActivity) {
            OfficialMoreActivity obj = (OfficialMoreActivity) target;
            AutowiredItem autowiredItem;

            for(AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // Here the lookup key and the field name are the same, but further down the
                    // keys jumpId and jumpTitle fill fields named nodeComponentId and nodeTitle.
                    autowiredItem = new AutowiredItem("java.lang.String", "columnId", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "columnId", false, "No desc.");

                    String columnId =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    // A null result leaves the field as it was, so a value set earlier by another
                    // parser or by the activity itself survives a parser that has nothing for this
                    // key.
                    if (columnId != null) {
                        obj.columnId = columnId;
                    }
                } catch (Exception e) {
                    // Exceptions are swallowed here, including a ClassCastException when a parser
                    // returns something other than a String, and the stack trace is printed only
                    // when TheRouter is in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    autowiredItem = new AutowiredItem("java.lang.String", "columnName", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "columnName", false, "No desc.");

                    String columnName =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    if (columnName != null) {
                        obj.columnName = columnName;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "nodeComponentId", false, "No desc.");

                    String nodeComponentId =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    if (nodeComponentId != null) {
                        obj.nodeComponentId = nodeComponentId;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "nodeTitle", false, "No desc.");

                    String nodeTitle =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    if (nodeTitle != null) {
                        obj.nodeTitle = nodeTitle;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    autowiredItem = new AutowiredItem("java.lang.String", "nodeId", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "nodeId", false, "No desc.");

                    String nodeId =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    if (nodeId != null) {
                        obj.nodeId = nodeId;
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
