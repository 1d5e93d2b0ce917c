/*
 * Supplies texts and images that the app can vary per build. Every image accessor here returns
 * null, so callers must handle a missing image. Each text getter resolves a string resource from
 * this library's R through toText.
 */
package com.welmenia.media.utils

import android.graphics.drawable.Drawable
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toText

/**
 * 可按租户定制的文案与图片；图片未定制时为 null，调用处随之隐藏
 */
object ResourcesCompat {

    /**
     * 关于页的归属 logo
     */
    fun getAttrLogoDrawable(): Drawable? = null

    /**
     * 个人中心的积分入口图
     */
    val integralPic: Drawable? = null

    /**
     * 模板选择弹窗顶部图
     */
    fun getTemplateTopPic(): Drawable? = null

    fun postingString() = toText(R.string.res_posting)

    fun publishPostingString() = toText(R.string.res_publish_posting)

    fun publishMallPostString() = toText(R.string.res_publish_mall_post)

    fun mallPostString() = toText(R.string.res_mall_post)

    fun personAdviceString() = toText(R.string.res_person_advice)

    fun myAdviceString() = toText(R.string.res_my_advice)
}
