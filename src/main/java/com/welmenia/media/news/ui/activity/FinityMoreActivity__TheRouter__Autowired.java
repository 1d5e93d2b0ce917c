/*
 * Fills three fields of FinityMoreActivity from routing values: showDate from key "keyShowDate",
 * and columnId and columnName from keys of the same names. Targets of any other type are ignored.
 * For each parser registered with TheRouter, the three fields are requested in that order, and
 * every non-null result is assigned. A later parser therefore overrides an earlier one, and null
 * results keep the field's prior value.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class FinityMoreActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof FinityMoreActivity) {
      FinityMoreActivity instance = (FinityMoreActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          // The key "keyShowDate" differs from the field name showDate, so the caller must store
          // the flag under "keyShowDate". The parser is asked for a java.lang.Boolean.
          Boolean $showDateTemp = parser.parse("java.lang.Boolean", instance, new AutowiredItem("java.lang.Boolean", "keyShowDate", 0, "", "com.welmenia.media.news.ui.activity.FinityMoreActivity", "showDate", false, "No desc."));
          if ($showDateTemp != null) {
            instance.showDate = $showDateTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        // Each field has its own try block, so a parser that throws on showDate still gets asked
        // for columnId and columnName.
        try {
          String $columnIdTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "columnId", 0, "", "com.welmenia.media.news.ui.activity.FinityMoreActivity", "columnId", false, "No desc."));
          if ($columnIdTemp != null) {
            instance.columnId = $columnIdTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          String $columnNameTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "columnName", 0, "", "com.welmenia.media.news.ui.activity.FinityMoreActivity", "columnName", false, "No desc."));
          if ($columnNameTemp != null) {
            instance.columnName = $columnNameTemp;
          }
        } catch (Exception e) {
          // Exceptions are caught here so one failing field does not stop the others; the trace is
          // printed only in debug mode.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
