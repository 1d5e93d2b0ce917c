/*
 * Sets ServiceFragment.origin from the route parameter page_origin, read as an int. Each parser in
 * TheRouter's list is tried in order. A non-null Integer overwrites origin, so later parsers win,
 * and a null answer leaves the earlier value.
 */
package com.welmenia.media.service.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills ServiceFragment: origin from the route parameter page_origin.
 */
public class ServiceFragment__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof ServiceFragment) {
      ServiceFragment instance = (ServiceFragment) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          Integer $originTemp = (Integer) parser.parse("int", instance, new AutowiredItem("int", "page_origin", 0, "", "com.welmenia.media.service.ui.fragment.ServiceFragment", "origin", false, "No desc."));
          if ($originTemp != null) {
            // The Integer is unboxed into the int field; if no parser supplies a value, origin
            // keeps the fragment's own default.
            instance.origin = $originTemp;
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
