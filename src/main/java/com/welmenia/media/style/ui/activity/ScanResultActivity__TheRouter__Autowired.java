/*
 * Copies the jumpUrl route parameter into ScanResultActivity.mJumpUrl by asking each TheRouter
 * parser in order. The last non-null result wins, a null leaves the field unchanged, and other
 * target types are ignored.
 */
package com.welmenia.media.style.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills ScanResultActivity: mJumpUrl from the route parameter jumpUrl.
 */
public class ScanResultActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof ScanResultActivity) {
      ScanResultActivity instance = (ScanResultActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        // A failing parser is skipped, and its stack trace is printed only in debug mode.
        try {
          String $mJumpUrlTemp = (String) parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.style.ui.activity.ScanResultActivity", "mJumpUrl", false, "No desc."));
          if ($mJumpUrlTemp != null) {
            instance.mJumpUrl = $mJumpUrlTemp;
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
