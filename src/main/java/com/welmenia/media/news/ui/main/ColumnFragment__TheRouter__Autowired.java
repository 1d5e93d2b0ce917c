/*
 * Fills two boolean flags, isImmersion and isTopSearch, and the string jumpId of a ColumnFragment
 * from the registered TheRouter parsers. Within each parser pass the three keys are tried in turn,
 * and each is isolated in its own try block. The keys key_immersion and key_top_search fill fields
 * with different names, while jumpId matches its field.
 */
package com.welmenia.media.news.ui.main;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class ColumnFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof ColumnFragment) {
            ColumnFragment obj = (ColumnFragment) target;
            AutowiredItem autowiredItem;

            for(AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    autowiredItem = new AutowiredItem("boolean", "key_immersion", 0, "", "com.welmenia.media.news.ui.main.ColumnFragment", "isImmersion", false, "No desc.");

                    // The Boolean cast lets a null result be told apart from false. Only non-null
                    // values are assigned, so a flag stays as it was when no parser supplies it.
                    Boolean isImmersion =  (Boolean) parser.parse("boolean", obj, autowiredItem);
                    if (isImmersion != null) {
                        obj.isImmersion = isImmersion;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // If a parser returns something other than a Boolean here, the
                    // ClassCastException is caught and the remaining keys still run.
                    autowiredItem = new AutowiredItem("boolean", "key_top_search", 0, "", "com.welmenia.media.news.ui.main.ColumnFragment", "isTopSearch", false, "No desc.");

                    Boolean isTopSearch =  (Boolean) parser.parse("boolean", obj, autowiredItem);
                    if (isTopSearch != null) {
                        obj.isTopSearch = isTopSearch;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // A null result keeps jumpId unchanged, and exceptions are printed only in
                    // debug mode.
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.main.ColumnFragment", "jumpId", false, "No desc.");

                    String jumpId =  (String) parser.parse("java.lang.String", obj, autowiredItem);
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
