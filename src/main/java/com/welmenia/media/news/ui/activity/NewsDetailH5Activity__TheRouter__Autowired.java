/*
 * Fills two NewsDetailH5Activity fields from routing values: mJumpId from key "jumpId" and
 * mJumpTitle from key "jumpTitle". Targets of any other type are ignored. For each parser
 * registered with TheRouter, both values are requested in that order, and each non-null result is
 * assigned. The last parser returning non-null therefore wins for each field, and a null result
 * leaves that field unchanged.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class NewsDetailH5Activity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof NewsDetailH5Activity) {
      NewsDetailH5Activity instance = (NewsDetailH5Activity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          String $mJumpIdTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailH5Activity", "mJumpId", false, "No desc."));
          if ($mJumpIdTemp != null) {
            instance.mJumpId = $mJumpIdTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        // The title has its own try block, so an exception while reading jumpId does not stop the
        // title from being requested.
        try {
          String $mJumpTitleTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailH5Activity", "mJumpTitle", false, "No desc."));
          if ($mJumpTitleTemp != null) {
            instance.mJumpTitle = $mJumpTitleTemp;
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
