/*
 * Push event codes passed to trackPush: 1 means the push arrived, 2 means it was opened.
 */
package com.welmenia.media.style.statistics.tfrm

object TrackPushType {

    //到达
    const val ARRIVED = 1

    //点开
    const val OPENED = 2

}
