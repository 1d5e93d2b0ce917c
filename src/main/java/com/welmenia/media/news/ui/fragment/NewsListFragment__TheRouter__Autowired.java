/*
 * Fills three string fields of a NewsListFragment, jumpContentType, jumpId and jumpTitle, from the
 * registered TheRouter parsers, and each key matches its field name. For every parser the three
 * keys are tried in order, each in its own try block, so one failing key does not stop the others.
 * A non-null result overwrites the field, so the last parser that supplies a key decides its
 * value.
 */
package com.welmenia.media.news.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class NewsListFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof NewsListFragment) {
            NewsListFragment obj = (NewsListFragment) target;
            AutowiredItem autowiredItem;

            for(AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpContentType", 0, "", "com.welmenia.media.news.ui.fragment.NewsListFragment", "jumpContentType", false, "No desc.");

                    String jumpContentType =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    // Null means this parser has nothing for the key, and the field keeps whatever
                    // the fragment or an earlier parser set.
                    if (jumpContentType != null) {
                        obj.jumpContentType = jumpContentType;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // This still runs if jumpContentType threw above, because that exception was
                    // caught in its own block.
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.fragment.NewsListFragment", "jumpId", false, "No desc.");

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
                    // Exceptions here, such as a ClassCastException from a value that is not a
                    // String, are printed only when TheRouter is in debug mode.
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.fragment.NewsListFragment", "jumpTitle", false, "No desc.");

                    String jumpTitle =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    if (jumpTitle != null) {
                        obj.jumpTitle = jumpTitle;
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
