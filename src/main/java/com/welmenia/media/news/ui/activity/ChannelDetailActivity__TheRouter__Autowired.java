/*
 * Fills ChannelDetailActivity.jumpId from the routing value under key "jumpId", for
 * ChannelDetailActivity targets only. Each parser in TheRouter's list is consulted in order. A
 * non-null answer overwrites the field, so a later parser's answer replaces an earlier one, and a
 * null answer leaves the field untouched.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class ChannelDetailActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof ChannelDetailActivity) {
      ChannelDetailActivity instance = (ChannelDetailActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          String $jumpIdTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.ChannelDetailActivity", "jumpId", false, "No desc."));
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
