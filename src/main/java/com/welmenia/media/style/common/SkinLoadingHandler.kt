/*
 * Tints every ProgressBar inside a view tree with the current theme's primary color; the tag
 * argument is ignored.
 */
package com.welmenia.media.style.common

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.children
import com.welmenia.media.theme.SkinTheme

/**
 * 状态页显示加载中时，把其中的进度条染成当前主题色
 */
object SkinLoadingHandler : (View, Any?) -> Unit {
    override fun invoke(view: View, tag: Any?) {
        tint(view, ColorStateList.valueOf(SkinTheme.colorPrimary()))
    }

    private fun tint(view: View, color: ColorStateList) {
        // Recurses through nested ViewGroups and skips all other views.
        when (view) {
            is ProgressBar -> view.indeterminateTintList = color
            is ViewGroup -> view.children.forEach { tint(it, color) }
        }
    }
}
