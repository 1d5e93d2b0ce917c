/*
 * Copies the routing value under key "jumpId" into MediaActivity.jumpId, ignoring targets of any
 * other type. Every parser registered with TheRouter is consulted. Each non-null result is
 * assigned, so a later parser replaces an earlier one, and a null result keeps the field's prior
 * value.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class MediaActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof MediaActivity) {
      MediaActivity instance = (MediaActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          String $jumpIdTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.MediaActivity", "jumpId", false, "No desc."));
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
