/*
 * Sets jumpId on a TopicActivity from the string each registered TheRouter parser returns for the
 * same key, and skips any object that is not a TopicActivity.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class TopicActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof TopicActivity) {
            TopicActivity obj = (TopicActivity) target;
            AutowiredItem autowiredItem;

            for(AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.TopicActivity", "jumpId", false, "No desc.");

                    String jumpId =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    // Only a non-null result is written, so a field that already holds a value
                    // keeps it when no parser supplies one. Failures are caught per parser and
                    // printed only in debug mode.
                    if (jumpId != null) {
                        obj.jumpId = jumpId;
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
