/*
 * Read by PopupAnimationStrategyFactory, which must gain a branch for any constant added here.
 */
package com.lxj.xpopup.kotlin

/**
 * 弹窗动画类型，COMMON 使用弹窗类型自带的动画
 */
enum class PopupAnimationType {
    COMMON,
    NoAnimation,
}
