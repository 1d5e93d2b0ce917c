/*
 * Maps a PopupAnimationType to a PopupAnimation through the strategy the factory returns, or null.
 */
package com.lxj.xpopup.kotlin

import com.lxj.xpopup.enums.PopupAnimation

fun transformAnimationType(animationType: PopupAnimationType?): PopupAnimation? {
    val transform: IPopupAnimationStrategy? = PopupAnimationStrategyFactory.getStrategy(animationType)
    return transform?.getAnimation()
}
