/*
 * Styles the status and navigation bars for an activity or fragment through ImmersionBar. Both
 * entry points set a white navigation bar with dark icons, then apply the title-bar style, then
 * call init(). Settings made after init() are not part of that call. The activity version also
 * sets the back listener of a TitleBar to call onBack().
 */
package com.welmenia.media.extensions

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.base.Style
import com.welmenia.media.basiclib.R
import com.welmenia.media.widget.toolbar.TitleBar

/**
 * @param isDarkFont 状态栏字体是否是暗的
 */
fun ComponentActivity.applyTitleBar(
    style: Style, titleBar: View?, isDarkFont: Boolean = false, statusColor: Int = 0
) {
    ImmersionBar.with(this).apply {
        navigationBarColor(R.color.white)
        navigationBarDarkIcon(true)
        configTitleBar(style, isDarkFont, titleBar, statusColor)
        init()
        // Only a TitleBar gets the back listener; any other view, or null, is left as is.
        if (titleBar is TitleBar) titleBar.setOnBackListener { onBack() }
    }
}

fun Fragment.applyTitleBar(
    style: Style, titleBar: View?, isDarkFont: Boolean = false, statusColor: Int = 0
) {
    ImmersionBar.with(this).apply {
        navigationBarColor(R.color.white)
        navigationBarDarkIcon(true)
        configTitleBar(style, isDarkFont, titleBar, statusColor)
        init()
    }
}

private fun ImmersionBar.configTitleBar(
    style: Style, isDarkFont: Boolean, titleBar: View?, statusColor: Int
) = when (style) {
    Style.Transparent -> {
        titleBar(titleBar)
        transparentStatusBar()
        statusBarDarkFont(isDarkFont)
    }

    Style.Dark -> {
        titleBar(titleBar)
        titleBar?.setBackgroundResource(R.color.black)
        statusBarDarkFont(isDarkFont)
    }

    Style.Light -> {
        titleBar(titleBar)
        titleBar?.setBackgroundResource(R.color.white)
        // Light inverts the flag, so with the default false the status text is dark on the white
        // bar, while Dark, Transparent and CUSTOM use the flag as given.
        statusBarDarkFont(!isDarkFont)
    }

    Style.CUSTOM -> {
        titleBar(titleBar)
        // statusColor is a color int, not a resource id.
        titleBar?.setBackgroundColor(statusColor)
        statusBarDarkFont(isDarkFont)
    }

    else -> {}
}
