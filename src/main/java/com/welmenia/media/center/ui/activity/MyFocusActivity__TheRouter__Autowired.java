/*
 * Injects the route parameter jumpTitle into a MyFocusActivity and does nothing for any other
 * target. Every parser registered with TheRouter is tried in order. A non-null result replaces the
 * field, so the last parser to return a value decides it, and a null result keeps the value
 * already there.
 */
package com.welmenia.media.center.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills MyFocusActivity: jumpTitle from the route parameter jumpTitle.
 */
public class MyFocusActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof MyFocusActivity) {
      MyFocusActivity instance = (MyFocusActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          String $jumpTitleTemp = (String) parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.center.ui.activity.MyFocusActivity", "jumpTitle", false, "No desc."));
          if ($jumpTitleTemp != null) {
            instance.jumpTitle = $jumpTitleTemp;
          }
        } catch (Exception e) {
          // An exception from one parser only skips that parser; the trace is printed in debug
          // mode alone.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
