/*
 * Fills the liveId field of a PlayLivingDetailActivity with the value each registered TheRouter
 * parser finds under the key jumpId, so the last non-null result is the one that stays.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class PlayLivingDetailActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof PlayLivingDetailActivity) {
            PlayLivingDetailActivity obj = (PlayLivingDetailActivity) target;
            AutowiredItem autowiredItem;

            for(AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The key jumpId differs from the field name liveId. A parser that returns
                    // null leaves liveId unchanged, and any exception from parsing or casting is
                    // printed only in debug mode.
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.PlayLivingDetailActivity", "liveId", false, "No desc.");

                    String liveId =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    if (liveId != null) {
                        obj.liveId = liveId;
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
