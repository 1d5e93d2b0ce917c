/*
 * Turns a PopupAnimationType into an animation strategy. NoAnimation gets a strategy that always
 * returns PopupAnimation.NoAnimation. The when covers every enum value plus null and has no else,
 * so a new PopupAnimationType will not compile until it is mapped here.
 */
package com.lxj.xpopup.kotlin

import com.lxj.xpopup.enums.PopupAnimation

private class FixedAnimationStrategy(private val animation: PopupAnimation) : IPopupAnimationStrategy {
    override fun getAnimation(): PopupAnimation = animation
}

object PopupAnimationStrategyFactory {

    /**
     * COMMON and null give no strategy, so the popup keeps the animation of its type.
     */
    fun getStrategy(animationType: PopupAnimationType?): IPopupAnimationStrategy? = when (animationType) {
        PopupAnimationType.NoAnimation -> FixedAnimationStrategy(PopupAnimation.NoAnimation)
        PopupAnimationType.COMMON, null -> null
    }
}
