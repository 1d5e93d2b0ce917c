/*
 * Lets subclasses either inflate their own view or pass a layout id to Fragment, which then
 * inflates that layout in its default onCreateView.
 */
package com.welmenia.media.internal

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Fragment 基类，可在构造时指定内容布局
 */
abstract class AppFragment : Fragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
