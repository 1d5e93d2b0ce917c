// Stand-in for GSYVideoPlayer com.shuyu.gsyvideoplayer.utils.Debuger (not served by the registry).
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/** Player logging, off until enable() is called. */
public class Debuger {
    private static boolean debug;

    public static void enable() {
        debug = true;
    }

    public static void printfLog(String log) {
        if (debug) Log.i("GSYVideo", log);
    }
}
