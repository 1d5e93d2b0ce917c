/*
 * Fills fields of a MoreListActivity with values from the parsers TheRouter holds. For each parser
 * in order, it asks for each field by type and key and assigns only non-null results. A later
 * parser's value replaces an earlier one, and a null leaves the field as it was.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Params Autowired Helper for MoreListActivity
 */
public class MoreListActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    /**
     * Any object that is not a MoreListActivity is ignored, with no error.
     */
    public static void autowiredInject(Object obj) {
        if (obj instanceof  com.welmenia.media.news.ui.activity.MoreListActivity) {
            com.welmenia.media.news.ui.activity.MoreListActivity activity = (com.welmenia.media.news.ui.activity.MoreListActivity) obj;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The key "keyShowDate" differs from the field name showDate; the two String
                    // fields use keys equal to their field names.
                    Boolean value86 = (Boolean) parser.parse( "java.lang.Boolean",activity, new  AutowiredItem("java.lang.Boolean","keyShowDate",0,"","com.welmenia.media.news.ui.activity.MoreListActivity","showDate",false,"No desc."));
                    if(value86!=null) activity.showDate=value86;
                } catch (Exception e) {
                    // A failure skips only this field for this parser, and later fields are still
                    // tried; the stack trace prints only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value87 = (String) parser.parse( "java.lang.String",activity, new  AutowiredItem("java.lang.String","columnId",0,"","com.welmenia.media.news.ui.activity.MoreListActivity","columnId",false,"No desc."));
                    if(value87!=null) activity.columnId=value87;
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value88 = (String) parser.parse( "java.lang.String",activity, new  AutowiredItem("java.lang.String","columnName",0,"","com.welmenia.media.news.ui.activity.MoreListActivity","columnName",false,"No desc."));
                    if(value88!=null) activity.columnName=value88;
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
