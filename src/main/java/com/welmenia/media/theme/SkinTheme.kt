/*
 * Turns the tenant skin and logo settings held in MMKVTenantOwner into colors, dark/light flags
 * and ImageView content for the top bar, the personal center, the service page and the logos.
 * Every public call reads MMKVTenantOwner.skin or .logo again, so a change to that store shows up
 * on the next call. Numeric mode codes from the skin choose each branch, and a null skin or an
 * empty URL falls back to bundled colors and drawables. Remote images go through loadGlide or
 * loadImage with a cross-fade.
 */
package com.welmenia.media.theme

import android.view.View
import android.widget.ImageView
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toStringColorInt
import com.welmenia.media.factory.imageloader.loadGlide
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.factory.imageloader.withCrossFade
import com.welmenia.media.persistence.MMKVTenantOwner

object SkinTheme {

    /**
     * 个人中心/服务页背景模式:1深色 2浅色
     */
    private const val CENTER_SERVICE_MODE_DARK = 1
    /**
     * Compared against skin.fontColorPersonal and skin.fontColorService; any other value takes the
     * same branch as the light mode in the font color methods.
     */
    private const val CENTER_SERVICE_MODE_LIGHT = 2

    /**
     * 顶部背景模式:图片,背景色
     */
    private const val TOP_BACKGROUND_MODE_IMAGE_DARK = 1
    private const val TOP_BACKGROUND_MODE_IMAGE_LIGHT = 2
    private const val TOP_BACKGROUND_MODE_COLOR_DARK = 3
    private const val TOP_BACKGROUND_MODE_COLOR_LIGHT = 4
    /**
     * Immersion modes 5 and 6 count as dark or light for font color. setLayoutTopImage sends them
     * to its else branch, so they get the top background color and no image.
     */
    private const val TOP_IMMERSION_MODE_IMAGE_DARK = 5
    private const val TOP_IMMERSION_MODE_IMAGE_LIGHT = 6


    @JvmStatic
    fun colorPrimary(): Int {
        val skinModel = MMKVTenantOwner.skin
        return if (skinModel != null) {
            // Falls back to the bundled secondary color both when there is no skin and when
            // toStringColorInt gives null for colorThemes.
            toStringColorInt(skinModel.colorThemes) ?: toColorInt(R.color.app_def_second_color)
        } else toColorInt(R.color.app_def_second_color)
    }

    public fun ImageView.setLayoutTopImage(view: View) {
        val skinModel = MMKVTenantOwner.skin
        // An image mode can only come from a non-null skin, because topBackgroundMode gives 4
        // without one. The receiver ImageView gets the picture, while the color branches paint the
        // separate view argument instead.
        when (topBackgroundMode()) {
            TOP_BACKGROUND_MODE_IMAGE_DARK,
            TOP_BACKGROUND_MODE_IMAGE_LIGHT -> {
                loadGlide(this, skinModel?.urlTopBackground) {
                    it.withCrossFade()
                }
            }
            TOP_BACKGROUND_MODE_COLOR_DARK,
            TOP_BACKGROUND_MODE_COLOR_LIGHT -> {
                view.setBackgroundColor(topBackgroundColor())
            }
            else -> {
                view.setBackgroundColor(topBackgroundColor())
            }
        }
    }


    @JvmStatic
    fun topBackgroundColor(): Int {
        val skinModel = MMKVTenantOwner.skin
        return if (skinModel != null) {
            // Same fallback shape as colorPrimary, but the default is the main color: a null skin,
            // or a colorTop that toStringColorInt can't read, both give app_def_main_color.
            toStringColorInt(skinModel.colorTop) ?: toColorInt(R.color.app_def_main_color)
        } else {
            toColorInt(R.color.app_def_main_color)
        }
    }

    @JvmStatic
    public fun topFontColor(): Int {
        // Mode 1, 3 or 5 gives white text. Mode 2, 4 or 6, and any unknown value, give
        // app_main_text_color_90, so a missing skin (mode 4) gets the dark text color.
        return when (topBackgroundMode()) {
            TOP_BACKGROUND_MODE_IMAGE_DARK,
            TOP_BACKGROUND_MODE_COLOR_DARK,
            TOP_IMMERSION_MODE_IMAGE_DARK -> {
                toColorInt(R.color.white)
            }
            TOP_BACKGROUND_MODE_IMAGE_LIGHT,
            TOP_BACKGROUND_MODE_COLOR_LIGHT,
            TOP_IMMERSION_MODE_IMAGE_LIGHT -> {
                toColorInt(R.color.app_main_text_color_90)
            }
            else -> toColorInt(R.color.app_main_text_color_90)
        }
    }


    @JvmStatic
    public fun isTopDark(): Boolean {
        return topBackgroundMode() !in arrayOf(
            TOP_BACKGROUND_MODE_IMAGE_DARK, TOP_BACKGROUND_MODE_COLOR_DARK,
            TOP_IMMERSION_MODE_IMAGE_DARK
        )
    }

    private fun topBackgroundMode(): Int {
        val skinModel = MMKVTenantOwner.skin
        return if (skinModel != null) {
            // isPageBackground is read as the Int mode code 1 to 6. The value is not range-checked
            // here, so callers' else branches handle unknown codes.
            skinModel.isPageBackground
        } else {
            return TOP_BACKGROUND_MODE_COLOR_LIGHT
        }
    }

    public val isImmersionBackground: Boolean get() {
        // True only for codes 5 and 6; with no skin the mode is 4, so this is false.
        return topBackgroundMode() in arrayOf(
            TOP_IMMERSION_MODE_IMAGE_DARK,
            TOP_IMMERSION_MODE_IMAGE_LIGHT
        )
    }

    //设置沉浸式背景图
    public fun ImageView.setImmersionBackgroundImage(tabImageUrl: String?) {
        val skinModel = MMKVTenantOwner.skin
        val url = skinModel?.urlFusingBackground
        //后台配置的背景 兼容
        if (!tabImageUrl.isNullOrEmpty()) {
            loadGlide(this, tabImageUrl) {
                it.withCrossFade()
            }
        } else {
            loadGlide(this, url) {
                it.withCrossFade()
            }
        }
    }


    public fun setCenterTopBackground(target: ImageView) {
        val skin = MMKVTenantOwner.skin
        // Uses the remote image only when the skin exists and urlPersonalBackground is non-empty;
        // otherwise it sets the bundled mine_topbg drawable at once.
        if (!skin?.urlPersonalBackground.isNullOrEmpty()) {
            loadGlide(target, skin?.urlPersonalBackground) {
                it.withCrossFade()
            }
        } else {
            target.setImageDrawable(toDrawableNotNull(R.mipmap.mine_topbg))
        }
    }

    //1深色 2浅色
    @JvmStatic
    private fun centerBackgroundMode(): Int {
        val skin = MMKVTenantOwner.skin
        return if (skin != null) {
            skin.fontColorPersonal
        } else {
            // A missing skin counts as light mode (2), so isCenterBackgroundDarkMode returns false
            // and centerFontColor returns white.
            2
        }
    }

    fun isCenterBackgroundDarkMode(): Boolean {
        return centerBackgroundMode() == 1
    }

    //顶部字体颜色配置
    @JvmStatic
    public fun centerFontColor(): Int {
        // Mode 1 gives app_main_text_color_90. Mode 2 and any other code give white, for example 0
        // or 3 coming from the skin.
        return when (centerBackgroundMode()) {
            CENTER_SERVICE_MODE_DARK -> {
                toColorInt(R.color.app_main_text_color_90)
            }
            CENTER_SERVICE_MODE_LIGHT -> {
                toColorInt(R.color.white)
            }
            else -> {
                toColorInt(R.color.white)
            }
        }
    }

    public fun setServiceTopBackground(target: ImageView) {
        val skin = MMKVTenantOwner.skin
        // Same pattern as setCenterTopBackground, using urlServiceBackground with pic_service_bg
        // as the fallback.
        if (!skin?.urlServiceBackground.isNullOrEmpty()) {
            loadGlide(target, skin?.urlServiceBackground) {
                it.withCrossFade()
            }
        } else {
            target.setImageDrawable(toDrawableNotNull(R.mipmap.pic_service_bg))
        }
    }

    //1深色 2浅色
    @JvmStatic
    private fun serviceBackgroundMode(): Int {
        val skin = MMKVTenantOwner.skin
        return if (skin != null) {
            skin.fontColorService
        } else {
            2
        }
    }

    //顶部字体颜色配置
    @JvmStatic
    public fun serviceFontColor(): Int {
        return when (serviceBackgroundMode()) {
            CENTER_SERVICE_MODE_DARK -> {
                toColorInt(R.color.app_main_text_color_90)
            }
            CENTER_SERVICE_MODE_LIGHT -> {
                toColorInt(R.color.white)
            }
            else -> {
                toColorInt(R.color.white)
            }
        }
    }

    fun isServiceBackgroundDarkMode(): Boolean {
        return serviceBackgroundMode() == 1
    }

    ////////////加载logo//////////////

    public fun loadLoginLogo(target: ImageView) {
        val logo = MMKVTenantOwner.logo
        if (!logo?.loginLogo.isNullOrEmpty()) {
            // The bundled login drawable is passed for both drawable arguments of loadImage, and
            // it is set directly when loginLogo is null or empty.
            loadImage(target, logo?.loginLogo, R.drawable.pic_logo_login_qx, R.drawable.pic_logo_login_qx)
        } else {
            target.setImageResource(R.drawable.pic_logo_login_qx)
        }
    }

    //关于界面
    public fun loadAboutLogo(target: ImageView) {
        val logo = MMKVTenantOwner.logo
        if (!logo?.aboutUsLogo.isNullOrEmpty()) {
            // aboutUsLogo has its own URL but shares the login drawable as its fallback.
            loadImage(target, logo?.aboutUsLogo, R.drawable.pic_logo_login_qx, R.drawable.pic_logo_login_qx)
        } else {
            target.setImageResource(R.drawable.pic_logo_login_qx)
        }
    }

    //顶部logo 黑白色
    public fun loadTitleBarLogo(target: ImageView?, logoImg: String?, isDark: Boolean) {
        val logo = MMKVTenantOwner.logo
        val logoUrl: String?
        logoUrl = if (isDark) {
            logo?.topNavigateDarkLogo
        } else {
            logo?.topNavigateLightLogo
        }
        val error = if (isDark){
            R.drawable.ic_logo_bar_black
        } else {
            R.drawable.ic_logo_bar_white
        }
        // The order is the caller's logoImg, then the configured URL, then the bundled drawable.
        // Glide's error() shows that drawable if a remote load fails. With a null target nothing
        // is loaded in any branch.
        if (!logoImg.isNullOrEmpty()) {
            if (target != null) {
                loadGlide(target, logoImg) {
                    it.error(error)
                    it.withCrossFade()
                }
            }
        } else if (!logoUrl.isNullOrEmpty()) {
            if (target != null) {
                loadGlide(target, logoUrl) {
                    it.error(error)
                    it.withCrossFade()
                }
            }
        } else {
            target?.setImageResource(error)
        }
    }
}
