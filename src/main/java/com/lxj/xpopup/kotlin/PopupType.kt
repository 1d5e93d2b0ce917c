/*
 * PopupViewCreatorFactory picks a popup class for each constant; BOTTOM and KEYBOARD share one
 * class.
 */
package com.lxj.xpopup.kotlin

/**
 * 弹窗类型，决定弹窗内容放在哪一种 XPopup 弹窗里
 */
enum class PopupType {
    CENTER, // 居中
    BOTTOM, // 底部
    ATTACH, // 依附 targetView
    POSITION, // 按 offsetX/offsetY 定位
    KEYBOARD, // 底部输入框，自动弹出软键盘
}
