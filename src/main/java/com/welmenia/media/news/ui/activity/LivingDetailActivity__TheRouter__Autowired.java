/*
 * Sets LivingDetailActivity.liveId from the routing value under key "jumpId", so callers pass the
 * live ID as jumpId. Only LivingDetailActivity targets are handled. Each parser registered with
 * TheRouter is asked in order; non-null answers overwrite liveId, so the last one wins, and null
 * answers leave it as it was.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class LivingDetailActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof LivingDetailActivity) {
      LivingDetailActivity instance = (LivingDetailActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          String $liveIdTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.LivingDetailActivity", "liveId", false, "No desc."));
          if ($liveIdTemp != null) {
            instance.liveId = $liveIdTemp;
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
