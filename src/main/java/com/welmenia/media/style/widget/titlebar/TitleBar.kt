/*
 * Binds a multi-style title bar after its layout is inflated, themes each optional view for the
 * dark or light top, and routes clicks to callbacks held in a TitleBarDsl built from the caller's
 * lambda. bindLayout looks up every view by id with a safe cast, so a style layout that lacks an
 * id just skips that section. Weather text is first filled from persisted settings, then refreshed
 * from LocationManager's forecast LiveData for as long as the fragment's view lives.
 * updateHotWords and updateLogo can be called again later to refresh the search hints and the
 * logo, and bindLayout calls both once with null.
 */
package com.welmenia.media.style.widget.titlebar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.Tenant
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.R
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.utils.WeatherUtils
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.toolbar.TitleBarMultiLayout

/**
 * Maps the numeric top-style codes 1 to 5 to their title bar layouts.
 */
private val topStyleMap = mapOf(
    1 to R.layout.titlebar_multi_tb_1,
    2 to R.layout.titlebar_multi_tb_2,
    3 to R.layout.titlebar_multi_tb_3,
    4 to R.layout.titlebar_multi_tb_4,
    5 to R.layout.titlebar_multi_tb_5
)

/**
 * Any code outside the map, such as 0 or 9, falls back to the style 1 layout.
 */
fun Int.topStyleToLayout(): Int {
    return topStyleMap[this] ?: R.layout.titlebar_multi_tb_1
}

/**
 * The isDark default is read from SkinTheme when the call is made. isDark picks between the
 * dark-variant and white-variant resources throughout, while hot words, the logo and the weather
 * text read SkinTheme themselves.
 */
fun TitleBarMultiLayout.bindLayout(
    fragment: Fragment,
    bottomTabModel: BottomTabModel,
    isDark: Boolean = SkinTheme.isTopDark(),
    dsl: TitleBarDsl.() -> Unit,
) {
    // The lambda runs before the inflate block, so the callbacks are stored first. Each click
    // handler reads its callback at click time, so an unset callback turns that click into a
    // no-op.
    val titleBarDsl : TitleBarDsl = TitleBarDsl()
    dsl(titleBarDsl)
    //查找控件
    onLayoutInflater {
        //天气
        val weatherIcon = findViewById<View>(R.id.weather_icon) as? AppCompatImageView
        val weatherDegrees = findViewById<View>(R.id.weather_degrees) as? AppCompatTextView

        //logo
        val logo = findViewById<View>(R.id.logo) as? AppCompatImageView

        //定位
        val position = findViewById<View>(R.id.position) as? AppCompatImageView

        //搜索
        val searchIcon = findViewById<View>(R.id.search_icon) as? AppCompatImageView
        val searchText = findViewById<View>(R.id.search_text) as? AppCompatTextView

        val searchViewFlipper = findViewById<View>(R.id.search_viewFlipper) as? ViewFlipper
        val searchIconHint = findViewById<View>(R.id.search_icon_hint) as? AppCompatImageView
        val searchButton = findViewById<View>(R.id.search_button) as? LinearLayoutCompat
        // The standalone search button always sends an empty key, unlike the search bar below.
        if (searchButton != null) {
            searchIcon?.setImageResource(if (isDark) R.mipmap.icon_com_search_24 else R.mipmap.icon_com_search_24_white)
            searchButton.throttleClick {
                //首页的按钮是去搜索页
                titleBarDsl.onSearch?.invoke("")
            }
        }

        val searchBar = findViewById<View>(R.id.search_bar) as? LinearLayoutCompat
        searchBar?.run {
            setBackgroundResource(if (isDark) R.drawable.res_com_round_black_3_bg else R.drawable.res_com_round_white_20_bg)
            searchIconHint?.setImageResource(
                if (isDark)
                    R.mipmap.icon_com_search_gray_16
                else
                    R.mipmap.icon_com_search_white90_16
            )
            searchText?.setTextColor(
                (if (isDark)
                    R.color.material_black_1000_alpha_35
                else
                    R.color.white).toColorInt()
            )
            // Sends the full keyword kept in the tag of the flipper child now shown, since
            // updateHotWords shows shortened text but stores the whole word as the tag. The key
            // stays empty when there is no flipper, no child, or a tag that is not a String.
            throttleClick {
                val currentView = searchViewFlipper?.currentView
                var key = ""
                if (currentView is TextView) {
                    val tag = currentView.tag
                    if (tag is String) {
                        key = tag
                    }
                }
                titleBarDsl.onSearch?.invoke(key)
            }
        }

        //个人中心
        val mine = findViewById<View>(R.id.mine) as? AppCompatImageView
        if (mine != null) {
            mine.setImageResource(if (isDark) R.mipmap.icon_com_mine_top_black else R.mipmap.icon_com_mine_top_white)
            mine.throttleClick { titleBarDsl.onAccount?.invoke() }
        }

        //logo的父id
        val logoRoot = findViewById<View>(R.id.logo_root) as? LinearLayoutCompat
        // The position icon is shown, and the logo area made clickable, only when tenant switching
        // is enabled. Otherwise the icon is hidden and no click is attached.
        if (logoRoot != null) {
            if (!GlobalConfig.isUseSwitchTenant) {
                //隐藏定位
                position?.isVisible = false
            } else {
                //显示定位
                position?.isVisible = true
                position?.setImageResource(if (isDark) R.mipmap.icon_com_position_gray_16 else R.mipmap.icon_com_position_white_16)
                logoRoot.throttleClick { titleBarDsl.onLocation?.invoke() }
            }
            //logo
            updateLogo(null)
        }

        val weatherRoot = findViewById<View>(R.id.weather_root) as? LinearLayoutCompat
        if (weatherRoot != null) {
            // Visible only when customStyle is 1. The click, colour and weather binding still run
            // for other values.
            weatherRoot.isVisible = bottomTabModel.customStyle == 1
            //天气
            weatherRoot.throttleClick { titleBarDsl.onWeather?.invoke() }
            // The temperature colour comes from the skin theme, not isDark. The persisted weather
            // is shown first, so the text is filled before the LiveData emits. Observing with
            // viewLifecycleOwner ends the updates when the fragment's view is destroyed.
            weatherDegrees?.run { setTextColor(SkinTheme.topFontColor()) }
            //显示默认的天气
            showWeather(MMKVAppSettings.weather, weatherDegrees, weatherIcon)
            //动态更新天气
            LocationManager.getInstance().getForecastWeather().observe(fragment.viewLifecycleOwner) { w ->
                showWeather(w, weatherDegrees, weatherIcon)
            }
        }

        //自定义入口
        val customAccess = findViewById<View>(R.id.custom_access_view) as? AppCompatImageView
        if (customAccess != null) {
            // customStyle decides what the single custom entry does: 2 newspaper, 3 publish, 4
            // scan, 5 language switch, 6 template change, 7 custom jump. Any other value,
            // including 1 (the weather case), makes it INVISIBLE, so it still takes up its space.
            when (bottomTabModel.customStyle) {
                2 -> {
                    customAccess.isVisible = true

                    customAccess.setImageResource(
                        if (isDark)
                            R.mipmap.icon_com_newspaper_24
                        else
                            R.mipmap.icon_com_newspaper_24_white
                    )
                    customAccess.throttleClick { titleBarDsl.onNewsPaper?.invoke() }
                }
                3 -> {
                    // Invisible when the publish menu list is null or empty (count 0). A list of 2
                    // items gives false here, so the icon shows.
                    customAccess.isInvisible = (bottomTabModel.customEntity?.publishMenuList?.count()
                        ?: 0) == 0

                    val imgUrl =
                        if (isDark) bottomTabModel.customEntity?.blackIconUrl else bottomTabModel.customEntity?.whiteIconUrl
                    customAccess.loadImage(imgUrl)
                    customAccess.throttleClick {
                        titleBarDsl.onPublish?.invoke(this)
                    }
                }
                4 -> {
                    customAccess.isVisible = true

                    customAccess.setImageResource(
                        if (isDark)
                            R.mipmap.icon_com_scan_black_24
                        else
                            R.mipmap.icon_com_scan_white_24
                    )
                    customAccess.throttleClick { titleBarDsl.onScan?.invoke() }
                }
                5 -> {
                    customAccess.isVisible = true
                    customAccess.setImageResource(getLanguageIconId(isDark))
                    customAccess.throttleClick {
                        // With no sub-tenant configured, getLanguageTenant returns null and the
                        // click returns without calling the callback.
                        titleBarDsl.onLanguageChange?.invoke(getLanguageTenant() ?: return@throttleClick)
                    }
                }
                6 -> {
                    customAccess.isVisible = true
                    customAccess.setImageResource(
                        if (isDark)
                            R.mipmap.icon_com_switch_black_24
                        else
                            R.mipmap.icon_com_switch_white_24
                    )
                    customAccess.throttleClick {
                        titleBarDsl.onChangeTemplate?.invoke()
                    }
                }
                7 -> {
                    customAccess.isVisible = true
                    customAccess.loadImage(bottomTabModel.customJump?.iconUrl)
                    customAccess.throttleClick {
                        titleBarDsl.onStartCustom?.invoke()
                    }
                }
                else -> {
                    customAccess.isInvisible = true
                }
            }
        }
        //热词
        updateHotWords(null)
    }
}

/**
 * Wrapped in runOnUIThread so it can be called with words fetched elsewhere. A null or empty list
 * hides the flipper and shows the plain title, but leaves the old children in place. A non-empty
 * list replaces all children with one inflated text view per keyword.
 */
internal fun View.updateHotWords(list: List<String>?) {
    runOnUIThread {
        val searchTitle = findViewById<View>(R.id.search_text) as? AppCompatTextView
        val searchViewFlipper = findViewById<View>(R.id.search_viewFlipper) as? ViewFlipper
        searchViewFlipper?.isVisible = list?.isNotEmpty() == true
        searchTitle?.isVisible = list.isNullOrEmpty()
        searchViewFlipper?.run {
            if (list?.isNotEmpty() == true) {
                removeAllViews()
                list.forEach { keyword ->
                    val inflaterView = this@updateHotWords.context.layoutInflater(R.layout.search_flipper_text, null)

                    val viewById = inflaterView.findViewById<View>(R.id.textView) as? AppCompatTextView
                    // The colour follows SkinTheme at call time, so words added later match the
                    // current top theme.
                    viewById?.setTextColor(
                        (if (SkinTheme.isTopDark())
                            R.color.material_black_1000_alpha_35
                        else
                            R.color.white).toColorInt()
                    )

                    // A 10-character keyword such as "abcdefghij" shows as "abcdef...". Keywords
                    // of 6 characters or fewer show unchanged, and the tag keeps the full word for
                    // the search click.
                    val text = if (keyword.length > 6) "${keyword.subSequence(0, 6)}..." else keyword
                    viewById?.tag = keyword
                    viewById?.text = text

                    addView(inflaterView)
                }
                // Flipping starts only with two or more keywords, so a single keyword stays still.
                if (list.count() > 1) {
                    startFlipping()
                }

            }
        }
    }
}

/**
 * Looks up the logo view under this view and reads the dark flag from SkinTheme when called.
 */
internal fun View.updateLogo(logoImg: String?) {
    SkinTheme.loadTitleBarLogo(findViewById<View>(R.id.logo) as? AppCompatImageView, logoImg, SkinTheme.isTopDark())
}

/**
 * A null model still shows the "-℃" placeholder and the default weather icon. If getWeatherIcon
 * returns null, the previous icon stays.
 */
private fun showWeather(
    model: WeatherLiveModel?,
    weatherDegrees: TextView?,
    weatherIcon: ImageView?
) {
    // 天气温度
    if (model != null) {
        weatherDegrees?.isVisible = true
        // If either temperature is missing, the text is "-℃". Otherwise it is night-day, so night
        // "3" and day "12" give "3-12℃".
        if (model.nightTemp.isNullOrEmpty() || model.dayTemp.isNullOrEmpty()) {
            weatherDegrees?.text = "-℃"
        } else {
            weatherDegrees?.text = "${model.nightTemp}-${model.dayTemp}℃"
        }
        // 天气图标
        WeatherUtils.getWeatherIcon(
            SkinTheme.isTopDark(),
            if (WeatherUtils.isDay) model.dayWeather else model.nightWeather
        )?.let { weatherRes ->
            // 更新图标
            weatherIcon?.setImageDrawable(weatherRes)
        }
    } else {
        weatherDegrees?.isVisible = true
        weatherDegrees?.text = "-℃"
        // 天气图标
        WeatherUtils.getWeatherIcon(SkinTheme.isTopDark())?.let { weatherRes ->
            // 更新图标
            weatherIcon?.setImageDrawable(weatherRes)
        }
    }
}

/**
 * Both branches apply the same four-step choice and differ only in the dark or white asset. A
 * sub-tenant equal to the current tenant, or one that is neither isBo nor isEn, gets the hw icon.
 * A null sub-tenant fails the isBo and isEn checks, so it gets the hw icon too.
 */
private fun getLanguageIconId(isDark: Boolean): Int {
    return when (isDark) {
        true -> {
            if (GlobalConfig.subTenant?.tenant == GlobalConfig.curTenant) {
                R.mipmap.icon_com_toggle_hw_24
            } else if (GlobalConfig.subTenant?.isBo == true) {
                R.mipmap.icon_com_toggle_zw_24
            } else if (GlobalConfig.subTenant?.isEn == true) {
                R.mipmap.icon_com_toggle_en_24
            } else {
                R.mipmap.icon_com_toggle_hw_24
            }
        }
        false -> {
            if (GlobalConfig.subTenant?.tenant == GlobalConfig.curTenant) {
                R.mipmap.icon_com_toggle_hw_white_24
            } else if (GlobalConfig.subTenant?.isBo == true) {
                R.mipmap.icon_com_toggle_zw_white_24
            } else if (GlobalConfig.subTenant?.isEn == true) {
                R.mipmap.icon_com_toggle_en_white_24
            } else {
                R.mipmap.icon_com_toggle_hw_white_24
            }
        }
    }
}

/**
 * With no sub-tenant, returns null. When the sub-tenant is the current tenant, it returns a new
 * Tenant built from originTenant with 1. Otherwise it returns the sub-tenant itself. So a click
 * while on the sub-tenant yields the origin tenant, and any other click yields the sub-tenant.
 */
internal fun getLanguageTenant(): Tenant? {
    return if(GlobalConfig.subTenant == null) {
        null
    } else {
        if(GlobalConfig.subTenant!!.tenant == GlobalConfig.curTenant) {
            Tenant(GlobalConfig.originTenant, 1)
        } else {
            GlobalConfig.subTenant
        }
    }

}
