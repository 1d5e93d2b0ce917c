/*
 * Computes image slot sizes from the screen width minus 32dp of margins.
 */
package com.welmenia.media.style.common

import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.extensions.ViewSize
import com.welmenia.media.extensions.dp2px

// 内容区宽度：屏幕宽减去左右各 16dp 边距
private fun contentWidth() = ScreenUtils.getScreenWidth() - 32f.dp2px().toInt()

/**
 * 横向切图尺寸：内容区宽，16:9
 */
object ViewSizeHorizontalInitializer : () -> ViewSize {
    override fun invoke(): ViewSize {
        val width = contentWidth()
        // Integer math truncates: a content width of 1048px gives a height of 1048*9/16 = 589.
        return ViewSize(width, width * 9 / 16)
    }
}

/**
 * 竖向切图尺寸：内容区宽的一半，3:4
 */
object ViewSizeVerticalInitializer : () -> ViewSize {
    override fun invoke(): ViewSize {
        val width = contentWidth() / 2
        // Half of 1048 is 524 wide, and 524*4/3 = 698 high.
        return ViewSize(width, width * 4 / 3)
    }
}
