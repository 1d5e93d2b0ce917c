package com.welmenia.media.widget.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * 无特效切换，恢复页面被其他切换效果改变的属性
 */
class DefaultTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f
        page.scaleX = 1f
        page.scaleY = 1f
        page.rotationY = 0f
        page.translationX = 0f
    }
}
