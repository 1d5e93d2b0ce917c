/*
 * Copies the routing value under key "jumpId" into AtlasActivity.jumpId. Any target that is not an
 * AtlasActivity is ignored. Every parser registered with TheRouter is asked in turn; each non-null
 * result is assigned, so the last parser returning non-null wins. When every parser returns null,
 * the field keeps its prior value.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class AtlasActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof AtlasActivity) {
      AtlasActivity instance = (AtlasActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          String $jumpIdTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.AtlasActivity", "jumpId", false, "No desc."));
          if ($jumpIdTemp != null) {
            instance.jumpId = $jumpIdTemp;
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
