/*
 * Sets mJumpId on a ChannelFragment from the string each registered TheRouter parser returns for
 * the key jumpId; other objects are ignored.
 */
package com.welmenia.media.news.ui.fragment.channel;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class ChannelFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (target instanceof ChannelFragment) {
            ChannelFragment obj = (ChannelFragment) target;
            AutowiredItem autowiredItem;

            for(AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The key jumpId fills the field mJumpId. Each non-null result overwrites the
                    // one before, a null result keeps the old value, and errors are printed only
                    // in debug mode.
                    autowiredItem = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.fragment.channel.ChannelFragment", "mJumpId", false, "No desc.");

                    String mJumpId =  (String) parser.parse("java.lang.String", obj, autowiredItem);
                    if (mJumpId != null) {
                        obj.mJumpId = mJumpId;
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
