/*
 * Fills NewsDetailActivity.mContentId from the routing value under key "jumpId", so the content ID
 * travels as jumpId. Targets of any other type are ignored. Each parser registered with TheRouter
 * is consulted in turn. A non-null result overwrites mContentId, so later parsers win, and a null
 * result leaves the field as it was.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class NewsDetailActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof NewsDetailActivity) {
      NewsDetailActivity instance = (NewsDetailActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          String $mContentIdTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailActivity", "mContentId", false, "No desc."));
          if ($mContentIdTemp != null) {
            instance.mContentId = $mContentIdTemp;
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
