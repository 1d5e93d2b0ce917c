/*
 * Fills MallOrderDetailActivity's mOrderId from the "orderId" string that OrderListActivity sends
 * with startMallOrderDetail. Targets of another type are ignored. Each registered parser is tried
 * in list order, and a non-null string overwrites the field, so the last such parser wins. Nulls
 * and exceptions leave the field unchanged.
 */
package com.welmenia.media.mall.ui.activity;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills MallOrderDetailActivity: "orderId" into mOrderId.
 */
public class MallOrderDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(Object target) {

        if (target instanceof MallOrderDetailActivity) {
                for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.String", "orderId", 0, "", "com.welmenia.media.mall.ui.activity.MallOrderDetailActivity", "mOrderId", false, "No desc.");
                        java.lang.String parserValue = (java.lang.String)parser.parse("java.lang.String", target, __field);
                        if (parserValue != null) {
                                ((MallOrderDetailActivity)target).mOrderId = parserValue;
                        }
                    } catch (Exception e) {
                        // An exception in one parser is printed in debug mode only and never stops
                        // the loop.
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                }
        }
  }
}
