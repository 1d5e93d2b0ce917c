/*
 * Sets HeadLineDetailActivity.mJumpId from the routing value stored under key "jumpId"; the key
 * and the field name differ. Only HeadLineDetailActivity targets are handled. Every parser
 * registered with TheRouter is asked, and each non-null result is assigned, so the last one
 * returning non-null wins. A null result leaves mJumpId as it was.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class HeadLineDetailActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof HeadLineDetailActivity) {
      HeadLineDetailActivity instance = (HeadLineDetailActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          String $mJumpIdTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.HeadLineDetailActivity", "mJumpId", false, "No desc."));
          if ($mJumpIdTemp != null) {
            instance.mJumpId = $mJumpIdTemp;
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
