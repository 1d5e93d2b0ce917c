/*
 * Sets GoodsDetailActivity's mGoodsId from the "goodsId" string, which is the key MallMainActivity
 * passes with startGoodsDetail. Every parser TheRouter lists is tried in order. Each non-null
 * result overwrites the previous one, so the last parser to return a string decides the value.
 */
package com.welmenia.media.mall.ui.activity;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills GoodsDetailActivity: "goodsId" into mGoodsId.
 */
public class GoodsDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(Object target) {

        if (target instanceof GoodsDetailActivity) {
                for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("java.lang.String", "goodsId", 0, "", "com.welmenia.media.mall.ui.activity.GoodsDetailActivity", "mGoodsId", false, "No desc.");
                        java.lang.String parserValue = (java.lang.String)parser.parse("java.lang.String", target, __field);
                        // A null parse leaves mGoodsId unchanged instead of clearing it.
                        if (parserValue != null) {
                                ((GoodsDetailActivity)target).mGoodsId = parserValue;
                        }
                    } catch (Exception e) {
                        // An exception stays inside this parser's attempt, so later parsers still
                        // run; traces print only when TheRouter is in debug mode.
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                }
        }
  }
}
