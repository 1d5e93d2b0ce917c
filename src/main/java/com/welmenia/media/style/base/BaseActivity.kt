/*
 * Base activity that wraps the context for view inflation and font scaling, injects router
 * parameters after creation, and offers helpers for ImmersionBar status and navigation bar styling
 * and for choosing a title. Subclasses may pass a layout id to the constructor so that
 * AppCompatActivity sets the content view itself. Injection runs at the end of onCreate, so a
 * subclass must read routed fields only after calling super.onCreate.
 */
package com.welmenia.media.style.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import com.welmenia.media.style.R
import com.welmenia.media.utils.FontScaleUtils
import com.welmenia.media.utils.ViewPumpUtils
import com.welmenia.media.widget.toolbar.TitleBar

/**
 * 所有页面的基类：可在构造时指定内容布局，注入路由参数，统一字体与沉浸式标题栏
 */
open class BaseActivity : AppCompatActivity {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun attachBaseContext(newBase: Context) {
        // The framework receives the wrapped context, while the font-scale call gets the unwrapped
        // newBase together with this activity.
        super.attachBaseContext(ViewPumpUtils.wrap(newBase))
        FontScaleUtils.setNotFollowSysFontScaleApi34(newBase, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 路由参数在子类 onCreate 读取之前注入
        TheRouter.inject(this)
    }

    /**
     * 浅色标题栏：白色状态栏、深色文字，titleBar 让出状态栏高度
     */
    fun showTitleBarLightCompat(titleBar: View?) {
        ImmersionBar.with(this)
            .apply { titleBar?.let { titleBar(it) } }
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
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

    /**
     * 透明状态栏：以此 View 占出状态栏高度，isDarkFont 为状态栏深色文字
     */
    fun View.showStatusBarCompat(isDarkFont: Boolean) {
        ImmersionBar.with(this@BaseActivity)
            .statusBarView(this)
            .transparentStatusBar()
            .statusBarDarkFont(isDarkFont, 0.2f)
            .init()
    }

    /**
     * 标题依次取 title、titleRes、路由传入的 jumpTitle
     */
    fun setTitleCompat(
        titleBar: TitleBar,
        @StringRes titleRes: Int? = null,
        title: String? = null,
        jumpTitle: String? = null
    ) {
        // title wins over titleRes, which wins over jumpTitle. With title null and titleRes set,
        // the string resource is used even if jumpTitle is present; if all three are null, the
        // title is null.
        titleBar.title = title ?: titleRes?.let { getString(it) } ?: jumpTitle
    }
}
