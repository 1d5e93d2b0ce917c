/*
 * Implemented by FixedAnimationStrategy, which returns the same animation every time.
 */
package com.lxj.xpopup.kotlin

import com.lxj.xpopup.enums.PopupAnimation

/**
 * 把一种 PopupAnimationType 转换为 XPopup 的 PopupAnimation
 */
interface IPopupAnimationStrategy {
    fun getAnimation(): PopupAnimation?
}
