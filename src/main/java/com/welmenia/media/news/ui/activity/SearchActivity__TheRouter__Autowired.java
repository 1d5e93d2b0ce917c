/*
 * Sets carryHotWord on a SearchActivity from the string each registered TheRouter parser returns
 * for the key keyword; objects of any other type are ignored.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class SearchActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof SearchActivity) {
            SearchActivity obj = (SearchActivity) target;
            AutowiredItem autowiredItem;

            for(AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    autowiredItem = new AutowiredItem("java.lang.String", "keyword", 0, "", "com.welmenia.media.news.ui.activity.SearchActivity", "carryHotWord", false, "No desc.");

                    String carryHotWord =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    // If two parsers both return a word, the second one's word is what stays,
                    // because each non-null result overwrites the field; null results change
                    // nothing.
                    if (carryHotWord != null) {
                        obj.carryHotWord = carryHotWord;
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
