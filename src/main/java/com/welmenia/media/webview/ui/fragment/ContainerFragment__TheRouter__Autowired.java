/*
 * Copies router values into a ContainerFragment: the string under "jumpUrl" goes to mJumpUrl and
 * the one under "jumpTitle" goes to mJumpTitle. autowiredInject asks every parser from
 * TheRouter.getParserList() for both keys in turn. A later parser that returns a value therefore
 * overwrites an earlier one, and a null result leaves the field as it was.
 */
package com.welmenia.media.webview.ui.fragment;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills ContainerFragment from router keys: "jumpUrl" into mJumpUrl, "jumpTitle" into mJumpTitle.
 */
public class ContainerFragment__TheRouter__Autowired {
    public static final String TAG = "Created by aptuser, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        // Any other target type is ignored, so passing the wrong object fills nothing and throws
        // nothing.
        if (target instanceof ContainerFragment) {
            for (AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.webview.ui.fragment.ContainerFragment", "mJumpUrl", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((ContainerFragment) target).mJumpUrl = parserValue;
                    }
                } catch (Exception e) {
                    // A failing parser or a value of the wrong type skips only this key for this
                    // parser, and the jumpTitle attempt below still runs; the trace is printed
                    // only in debug mode.
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem __field = new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.webview.ui.fragment.ContainerFragment", "mJumpTitle", false, "No desc.");
                    java.lang.String parserValue = (java.lang.String) parser.parse("java.lang.String", target, __field);
                    if (parserValue != null) {
                        ((ContainerFragment) target).mJumpTitle = parserValue;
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
