/*
 * Injects six routing values into KingKongMoreActivity, most under keys that differ from the field
 * names. The mappings are intent_current to mColumn, itemTitlePosition to mItemTitlePosition,
 * jumpId to nodeComponentId, jumpTitle to mTitle, nodeId to mNodeId and sortNum to mSortNum. Other
 * target types are ignored. Every parser registered with TheRouter is asked for all six fields, in
 * this order, before the next parser is tried. Any non-null result overwrites the field, so later
 * parsers win, and a null result leaves the field unchanged.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class KingKongMoreActivity__TheRouter__Autowired {
  public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static void autowiredInject(Object target) {
    if (target instanceof KingKongMoreActivity) {
      KingKongMoreActivity instance = (KingKongMoreActivity) target;
      List<AutowiredParser> list = TheRouter.getParserList();
      for (AutowiredParser parser : list) {
        try {
          // This is the only value requested as the primitive type "int". The result comes back as
          // an Integer and is unboxed only after the null check below.
          Integer $mColumnTemp = parser.parse("int", instance, new AutowiredItem("int", "intent_current", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mColumn", false, "No desc."));
          if ($mColumnTemp != null) {
            instance.mColumn = $mColumnTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        // Each field sits in its own try block, so an exception for one key does not skip the keys
        // after it.
        try {
          String $mItemTitlePositionTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "itemTitlePosition", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mItemTitlePosition", false, "No desc."));
          if ($mItemTitlePositionTemp != null) {
            instance.mItemTitlePosition = $mItemTitlePositionTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // The shared key "jumpId" fills nodeComponentId here, not a field called jumpId.
          String $nodeComponentIdTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "nodeComponentId", false, "No desc."));
          if ($nodeComponentIdTemp != null) {
            instance.nodeComponentId = $nodeComponentIdTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // The key "jumpTitle" fills mTitle.
          String $mTitleTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mTitle", false, "No desc."));
          if ($mTitleTemp != null) {
            instance.mTitle = $mTitleTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          String $mNodeIdTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "nodeId", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mNodeId", false, "No desc."));
          if ($mNodeIdTemp != null) {
            instance.mNodeId = $mNodeIdTemp;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          String $mSortNumTemp = parser.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "sortNum", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mSortNum", false, "No desc."));
          if ($mSortNumTemp != null) {
            instance.mSortNum = $mSortNumTemp;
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
