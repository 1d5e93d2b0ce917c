// Stand-in for GSYVideoPlayer com.shuyu.gsyvideoplayer.utils.OrientationOption (not served by the registry).
package com.shuyu.gsyvideoplayer.utils;

/** Options of OrientationUtils; the defaults are the only ones the app uses. */
public class OrientationOption {
}
