/*
 * No-op OnTabSelectListener: subclass it and override only the select or reselect callback you
 * need.
 */
package com.welmenia.media.callback

import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener

/**
 * OnTabSelectListener 的空实现，按需重写
 */
open class SampleOnTabSelectListener : OnTabSelectListener {
    override fun onTabSelect(position: Int) {}

    override fun onTabReselect(position: Int) {}
}
