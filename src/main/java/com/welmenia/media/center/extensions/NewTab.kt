/*
 * Builds a two-tab bar, phone check then account check, by turning each title into a NormalTab,
 * adding it to the view's builder and returning the built controller.
 */
package com.welmenia.media.center.extensions

import android.content.Context
import com.welmenia.media.center.R
import com.welmenia.media.extensions.toText
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.navigation.item.BaseTabItem

fun PageNavigationView.buildTab(): NavigationController {
    val builder: PageNavigationView.CustomBuilder = this.newBuilder()
    val tabItemsText = listOf(R.string.txt_phone_check.toText(), R.string.txt_account_check.toText())
    tabItemsText.forEach {
        val defaultTabItem: BaseTabItem = this.context.getNetTab(it)
        builder.addItem(defaultTabItem)
    }
    return builder.build()
}

/**
 * The tab gets only its title here, and NormalTab ignores drawables.
 */
fun Context.getNetTab(title: String): BaseTabItem {
    val tab = NormalTab(this)
    tab.setTitle(title)
    return tab
}
