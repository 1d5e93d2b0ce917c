package com.welmenia.media.base

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.callback.OnFragmentVisibleListener
import com.welmenia.media.internal.AppFragment
import com.therouter.TheRouter

/**
 * base Fragment
 * 所有fragment继承它
 */
abstract class BaseFragment : AppFragment,
    FragmentUtils.OnBackClickListener {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    var mOnVisibleChangedListener: OnFragmentVisibleListener? = null

    /**
     * Routing arguments are injected before init(), so subclasses can read them in init.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TheRouter.inject(this)
        init()
    }

    abstract fun init()

    override fun onResume() {
        super.onResume()
        // Reports the fragment as visible on every resume and hidden on every pause; nothing is
        // reported while the listener is null.
        if (mOnVisibleChangedListener != null && isResumed) {
            mOnVisibleChangedListener?.onVisibleChanged(this, true)
        }
    }

    override fun onPause() {
        super.onPause()
        if (mOnVisibleChangedListener != null) {
            mOnVisibleChangedListener?.onVisibleChanged(this, false)
        }
    }

    /**
     * Returning true tells FragmentUtils the back press is consumed, so subclasses must override
     * this to let back go through.
     */
    override fun onBackClick(): Boolean {
        return true
    }

}
