/*
 * Sets MediaPersonalMainActivity.mediaId from the routing value under key "jumpId"; the key and
 * the field name differ. Only targets of that activity type are handled. Every parser registered
 * with TheRouter is asked, and each non-null result is assigned, so the last parser to return
 * non-null decides. If all parsers return null, mediaId keeps its prior value.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class MediaPersonalMainActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof MediaPersonalMainActivity) {
      MediaPersonalMainActivity instance = (MediaPersonalMainActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          String $mediaIdTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.MediaPersonalMainActivity", "mediaId", false, "No desc."));
          if ($mediaIdTemp != null) {
            instance.mediaId = $mediaIdTemp;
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
