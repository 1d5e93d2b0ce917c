/*
 * Fills four string fields of an EjectMainActivity, jumpContentType, jumpId, jumpTitle and
 * jumpUrl, from the registered TheRouter parsers, and each key matches its field name. The parser
 * loop is outermost, so each parser is asked for all four keys before the next parser runs. Each
 * key has its own try block, so an exception on one key skips only that key for that parser. A
 * non-null result from a later parser replaces an earlier one's.
 */
package com.welmenia.media.news.ui.main;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class EjectMainActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof EjectMainActivity) {
            EjectMainActivity obj = (EjectMainActivity) target;
            AutowiredItem autowiredItem;

            for(AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpContentType", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpContentType", false, "No desc.");

                    String jumpContentType =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    // A null result leaves the field untouched. If one parser returns null and a
                    // later one returns a value, the field takes the value; if the first returns a
                    // value and the later one returns null, the first value stays.
                    if (jumpContentType != null) {
                        obj.jumpContentType = jumpContentType;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // This is tried even when the key before it failed, because each key's
                    // exception is caught separately.
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpId", false, "No desc.");

                    String jumpId =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    if (jumpId != null) {
                        obj.jumpId = jumpId;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpTitle", false, "No desc.");

                    String jumpTitle =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    if (jumpTitle != null) {
                        obj.jumpTitle = jumpTitle;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Exceptions are swallowed here, including a failed String cast, and they are
                    // printed only when TheRouter is in debug mode.
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpUrl", false, "No desc.");

                    String jumpUrl =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    if (jumpUrl != null) {
                        obj.jumpUrl = jumpUrl;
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
