/*
 * Reports a change in a fragment's visibility, passing the fragment and whether it is now visible.
 */
package com.welmenia.media.callback

import androidx.fragment.app.Fragment

/**
 * Fragment 可见性变化回调
 */
interface OnFragmentVisibleListener {
    fun onVisibleChanged(f: Fragment, isVisible: Boolean)
}
