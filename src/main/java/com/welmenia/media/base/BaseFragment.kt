/*
 * Base for fragments: after the view is created it injects router arguments and calls the
 * subclass's init(). It also offers two ImmersionBar presets for the status bar. An optional
 * listener receives true on each resume and false on each pause.
 */
package com.welmenia.media.base

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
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

    /**
     * Set from outside; while it is null, no visibility callbacks are sent.
     */
    var mOnVisibleChangedListener: OnFragmentVisibleListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before init(), so routed fields are already filled when the subclass
        // reads them.
        TheRouter.inject(this)
        init()
    }

    abstract fun init()

    /**
     * 浅色标题栏：白色状态栏、深色文字，titleBar 让出状态栏高度
     */
    fun showTitleBarLightCompat(titleBar: View?) {
        ImmersionBar.with(this)
            .apply { titleBar?.let { titleBar(it) } }
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(android.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .init()
    }

    /**
     * 透明标题栏：内容延伸到状态栏下，isDarkFont 为状态栏深色文字
     */
    fun showTitleBarTransparentCompat(titleBar: View?, isDarkFont: Boolean = false) {
        ImmersionBar.with(this)
            .apply { titleBar?.let { titleBar(it) } }
            .transparentStatusBar()
            .statusBarDarkFont(isDarkFont, 0.2f)
            .init()
    }

    override fun onResume() {
        super.onResume()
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
     * Every fragment reports the back press to FragmentUtils as handled unless a subclass
     * overrides this.
     */
    override fun onBackClick(): Boolean {
        return true
    }

}
