/*
 * Targets of any type other than AddressActivity pass through untouched. Every registered parser
 * is tried in list order, parsing the value as an AddressBean. When several parsers return a value
 * the last one wins, and when none does, mOriginAddress keeps its previous value.
 */
package com.welmenia.media.mall.ui.activity;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills AddressActivity: "intent_data" into mOriginAddress.
 */
public class AddressActivity__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static void autowiredInject(Object target) {

        if (target instanceof AddressActivity) {
                for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                    try {
                        com.therouter.router.AutowiredItem __field = new com.therouter.router.AutowiredItem("com.welmenia.media.mall.model.AddressBean", "intent_data", 0, "", "com.welmenia.media.mall.ui.activity.AddressActivity", "mOriginAddress", false, "No desc.");
                        com.welmenia.media.mall.model.AddressBean parserValue = (com.welmenia.media.mall.model.AddressBean)parser.parse("com.welmenia.media.mall.model.AddressBean", target, __field);
                        // A null result never clears the field; only a parsed AddressBean
                        // overwrites it.
                        if (parserValue != null) {
                                ((AddressActivity)target).mOriginAddress = parserValue;
                        }
                    } catch (Exception e) {
                        // A failure from one parser is swallowed so the next parser is still
                        // tried; the stack trace prints only in debug mode.
                        if (com.therouter.TheRouter.isDebug()) {
                            e.printStackTrace();
                        }
                    }
                }
        }
  }
}
