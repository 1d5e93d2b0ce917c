/*
 * Sets showTitle on a MediaMyFocusFragment from the boolean each registered TheRouter parser
 * returns for the key show_focus_title.
 */
package com.welmenia.media.news.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MediaMyFocusFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof MediaMyFocusFragment) {
            MediaMyFocusFragment obj = (MediaMyFocusFragment) target;
            AutowiredItem autowiredItem;

            for(AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    autowiredItem = new AutowiredItem("boolean", "show_focus_title", 0, "", "com.welmenia.media.news.ui.fragment.MediaMyFocusFragment", "showTitle", false, "No desc.");

                    // The parser is asked for type boolean, but the result is cast to Boolean so
                    // that null can mean no value. Only a non-null result is assigned, and a value
                    // of another type throws a ClassCastException, which the catch absorbs.
                    Boolean showTitle =  (Boolean) parser.parse("boolean", obj, autowiredItem);
                    if (showTitle != null) {
                        obj.showTitle = showTitle;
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
