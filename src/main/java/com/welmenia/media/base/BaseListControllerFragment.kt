/*
 * List fragment that registers itself as the host activity's IListController when resumed and
 * unregisters when its view is destroyed.
 */
package com.welmenia.media.base

import androidx.annotation.LayoutRes
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController

/**
 * 列表页：可见时把自己设为宿主页面的列表控制器，以响应回到顶部
 */
abstract class BaseListControllerFragment(@LayoutRes contentLayoutId: Int) :
    BaseLazyFragment(contentLayoutId), IListController {

    override fun onResume() {
        super.onResume()
        (activity as? IListContainer)?.controller = this
    }

    override fun onDestroyView() {
        val container = activity as? IListContainer
        // Identity check, so destroying this view does not clear a controller that another
        // fragment has registered since.
        if (container?.controller === this) container.controller = null
        super.onDestroyView()
    }
}
