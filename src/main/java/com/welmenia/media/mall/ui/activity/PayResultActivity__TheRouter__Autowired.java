/*
 * Reads the two result extras into PayResultActivity. For each parser TheRouter lists, both keys
 * are tried in separate try blocks, so a parser that fails on one key can still supply the other.
 * Later non-null results overwrite earlier ones. A key that no parser resolves leaves its field at
 * its previous value.
 */
package com.welmenia.media.mall.ui.activity;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills PayResultActivity: "pram_pay_state" into isSuccess, "pram_pay_integral" into integralTotalPrice.
 */
public class PayResultActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(Object target) {

        if (target instanceof PayResultActivity) {
                for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("boolean", "pram_pay_state", 0, "", "com.welmenia.media.mall.ui.activity.PayResultActivity", "isSuccess", false, "No desc.");
                        // The value is requested as "boolean" but received as a nullable Boolean.
                        // A parser with no value therefore returns null, and isSuccess keeps its
                        // previous value instead of turning false.
                        java.lang.Boolean parserValue = (java.lang.Boolean)parser.parse("boolean", target, __field);
                        if (parserValue != null) {
                                ((PayResultActivity)target).isSuccess = parserValue;
                        }
                    } catch (Exception e) {
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.String", "pram_pay_integral", 0, "", "com.welmenia.media.mall.ui.activity.PayResultActivity", "integralTotalPrice", false, "No desc.");
                        java.lang.String parserValue = (java.lang.String)parser.parse("java.lang.String", target, __field);
                        // Unlike isSuccess this stays a string, so whatever text the parser yields
                        // is stored as is.
                        if (parserValue != null) {
                                ((PayResultActivity)target).integralTotalPrice = parserValue;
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
