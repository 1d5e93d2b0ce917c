/*
 * Fills PayActivity's mDto with the "order" extra parsed as an OrderCreaterModel. For a
 * PayActivity target every parser from TheRouter is tried in order. Each non-null result replaces
 * the field, so with several matches the last one wins, and with none mDto keeps its prior value.
 */
package com.welmenia.media.mall.ui.activity;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills PayActivity: "order" into mDto.
 */
public class PayActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(Object target) {

        if (target instanceof PayActivity) {
                for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("com.welmenia.media.style.model.OrderCreaterModel", "order", 0, "", "com.welmenia.media.mall.ui.activity.PayActivity", "mDto", false, "No desc.");
                        com.welmenia.media.style.model.OrderCreaterModel parserValue = (com.welmenia.media.style.model.OrderCreaterModel)parser.parse("com.welmenia.media.style.model.OrderCreaterModel", target, __field);
                        // Casting null succeeds, so a parser that returns nothing reaches this
                        // check and is skipped without an exception.
                        if (parserValue != null) {
                                ((PayActivity)target).mDto = parserValue;
                        }
                    } catch (Exception e) {
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                }
        }
  }
}
