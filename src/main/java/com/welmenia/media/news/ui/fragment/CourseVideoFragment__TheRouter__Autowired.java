/*
 * Sets jumpId on a CourseVideoFragment from the string each registered TheRouter parser returns
 * for the key jumpId; other targets are left alone.
 */
package com.welmenia.media.news.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class CourseVideoFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof CourseVideoFragment) {
            CourseVideoFragment obj = (CourseVideoFragment) target;
            AutowiredItem autowiredItem;

            for(AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.fragment.CourseVideoFragment", "jumpId", false, "No desc.");

                    // The local is named contentId, but it holds the jumpId value and is written
                    // to jumpId. A null result keeps the current field value, and exceptions are
                    // printed only in debug mode.
                    String contentId =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    if (contentId != null) {
                        obj.jumpId = contentId;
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
