package com.welmenia.media.widget.toolbar

import android.view.View

/**
 * 标题栏点击监听
 */
interface OnTitleBarListener {
    fun onLeftClick(v: View?)

    fun onTitleClick(v: View?)

    fun onRightClick(v: View?)
}

/**
 * 按需重写的标题栏监听
 */
abstract class OnSimpleTitleBarListener : OnTitleBarListener {
    override fun onLeftClick(v: View?) {}

    override fun onTitleClick(v: View?) {}

    override fun onRightClick(v: View?) {}
}
