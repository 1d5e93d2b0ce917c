/*
 * Runs lazyInit once per view lifetime, at the first moment the fragment is both resumed and not
 * hidden. isLoaded stops a second call and is reset when the view is destroyed.
 */
package com.welmenia.media.base

import androidx.annotation.LayoutRes

/**
 * 懒加载 Fragment：首次可见(onResume 或 show)时调用[lazyInit]，视图重建后重新懒加载
 */
abstract class BaseLazyFragment : BaseFragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var isLoaded = false

    /** 视图创建后立即执行 */
    override fun init() {}

    /** 首次可见时执行 */
    open fun lazyInit() {}

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyInit()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers fragments that were resumed while hidden, such as tabs switched with show and
        // hide: onResume skipped them, so lazyInit runs when they are first shown.
        if (!hidden && !isLoaded && isResumed) {
            isLoaded = true
            lazyInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }
}
