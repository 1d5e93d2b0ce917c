package com.lxj.xpopup.kotlin

/**
 * 交给 onCreateListener 的弹窗控制器
 */
interface IPopupController {
    /**
     * 延迟 delay 毫秒关闭弹窗，0 立即关闭
     */
    fun dismiss(delay: Long)
}
