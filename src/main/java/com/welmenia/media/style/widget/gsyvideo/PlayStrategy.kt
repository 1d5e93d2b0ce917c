/*
 * Runs a pause or resume action unless background playback is on.
 */
package com.welmenia.media.style.widget.gsyvideo

/**
 * 页面暂停、恢复时的播放处理：开启后台播放时不执行 block，播放不受页面切换影响
 */
fun executePlayStrategy(isAutoBackgroundPlay: () -> Boolean, block: () -> Unit) {
    if (!isAutoBackgroundPlay()) block()
}
