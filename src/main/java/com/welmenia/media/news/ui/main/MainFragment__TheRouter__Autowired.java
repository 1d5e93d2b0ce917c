/*
 * Sets tabModel on a MainFragment from the BottomTabModel each registered TheRouter parser returns
 * for the key bottom_column; other targets are ignored.
 */
package com.welmenia.media.news.ui.main;

import com.welmenia.media.style.model.BottomTabModel;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MainFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof MainFragment) {
            MainFragment obj = (MainFragment) target;
            AutowiredItem autowiredItem;

            for(AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    autowiredItem = new AutowiredItem("com.welmenia.media.style.model.BottomTabModel", "bottom_column", 0, "", "com.welmenia.media.news.ui.main.MainFragment", "tabModel", false, "No desc.");

                    // The parser is given the full class name of BottomTabModel as the type. A
                    // null result keeps the current tabModel, a value of another class throws a
                    // ClassCastException, and any exception is printed only in debug mode.
                    BottomTabModel tabModel =  (BottomTabModel) parser.parse("com.welmenia.media.style.model.BottomTabModel", obj, autowiredItem);
                    if (tabModel != null) {
                        obj.tabModel = tabModel;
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
