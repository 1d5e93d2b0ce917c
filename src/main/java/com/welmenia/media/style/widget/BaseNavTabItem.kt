/*
 * Gives navigation tab items an empty title and makes the title, badge and drawable setters do
 * nothing, so subclasses only override what they draw themselves.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.welmenia.media.navigation.item.BaseTabItem

abstract class BaseNavTabItem constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0): BaseTabItem(context, attrs, defStyle) {

    /**
     * Always reads back as empty, whatever setTitle was given.
     */
    override fun getTitle(): String = ""

    override fun setTitle(title: String?) {
    }

    override fun setHasMessage(hasMessage: Boolean) {
    }

    override fun setMessageNumber(number: Int) {
    }

    override fun setDefaultDrawable(drawable: Drawable?) {
    }

    override fun setSelectedDrawable(drawable: Drawable?) {
    }
}
