/*
 * Shared base for the service style screens: it fills the recent-use record card, the top weather
 * header and the title-bar weather text, sets up header stretching, and asks for location when
 * needed. Each weather part is shown or hidden by its own ServiceHelper switch. In showTopWeather,
 * the geo-location step runs last and so sets the final visibility of the location row. Subclasses
 * get weather data through weatherObservable and pass each value to the show methods.
 */
package com.welmenia.media.service.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.setShadow
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceIncludeTopWeatherBinding
import com.welmenia.media.service.databinding.ServiceIncludeUseRecordBinding
import com.welmenia.media.service.ui.adapter.RecordAdapter
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseStyleFragment : BaseLazyFragment {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Created on first use and kept for the fragment's life. Each showRecordList call reattaches
     * it and replaces its list.
     */
    protected val mRecordAdapter by lazy {
        RecordAdapter()
    }

    /**
     * 显示使用记录项
     * @param binding ServiceIncludeUseRecordBinding
     */
    protected fun showRecordList(binding: ServiceIncludeUseRecordBinding) {
        val records = ServiceHelper.getServiceRecord()

        // 1.判断是否含有使用记录项
        binding.root.isVisible = ServiceHelper.isRecentlyUseEnable() && records.isNullOrEmpty().not()

        // 2.设置背景卡片阴影
        binding.root.setShadow(16f, 0.2f)
        binding.recordTitle.setTypeface(binding.recordTitle.typeface, Typeface.BOLD)
        // 3.设置使用记录项
        binding.recordRecyclerView.divider {
            setDivider(8, true)
            setEndVisible(true)
        }
        binding.recordRecyclerView.adapter = mRecordAdapter
        mRecordAdapter.submitList(records)
        // getItem can return null for the position, so every jump field is passed as nullable and
        // startDetails receives nulls in that case.
        mRecordAdapter.setOnDebouncedItemClick(block = { _, _, position ->
            val item = mRecordAdapter.getItem(position)
            // 执行业务跳转
            startDetails(
                requireContext(),
                item?.jumpType,
                item?.jumpContentType,
                item?.jumpId,
                item?.jumpUrl,
                item?.name
            )
        })
    }

    override fun init() {
    }

    /**
     * Fetched from the LocationManager singleton on first access only. Later reads return the same
     * observable.
     */
    protected val weatherObservable: Observable<WeatherLiveModel> by lazy {
        LocationManager.getInstance().getLiveWeather()
    }


    protected fun showTopWeather(model: WeatherLiveModel?, binding: ServiceIncludeTopWeatherBinding) {
        val color = SkinTheme.serviceFontColor()
        binding.tvDegree.setTextColor(color)
        binding.tvUnit.setTextColor(color)
        binding.tvWeather.setTextColor(color)
        binding.tvLocation.setTextColor(color)
        binding.tvWeatherInfo.setTextColor(color)
        binding.locationIcon.setImageResource(
            if (SkinTheme.isServiceBackgroundDarkMode()) {
                R.mipmap.icon_com_position_facet_black_24
            } else {
                R.mipmap.icon_com_position_white_24
            }
        )

        // 1.显示或者隐藏会体感温度
        if (ServiceHelper.isWeatherTemperatureEnable()) {
            binding.weatherRoot.visibility = View.VISIBLE
            // A null model shows "-" for the degree, but the weather text is set to null.
            binding.tvDegree.text = model?.temperature ?: "-"
            binding.tvWeather.text = model?.weather
        } else {
            binding.weatherRoot.visibility = View.INVISIBLE // 使用 INVISIBLE 来确保位置占位
        }

        // 2. 显示或者隐藏风向、湿度
        if (ServiceHelper.isWindHumidityEnable()) {
            binding.locationRoot.visibility = View.VISIBLE
            // Each of the three format arguments falls back to "-" on its own. For example, a
            // model with only humidity set shows "-" for both wind fields.
            binding.tvWeatherInfo.text = String.format(
                R.string.service_str_weather_detail.toText(),
                model?.windDirection ?: "-",
                model?.windPower ?: "-",
                model?.humidity ?: "-"
            )
        } else {
            // The geo-location branch below decides the final location-row visibility and keeps
            // it shown while wind/humidity is enabled.
            binding.locationRoot.visibility = View.GONE
        }

        // 3.显示地区
        if (ServiceHelper.isGeoLocationEnable()) {
            binding.locationRoot.visibility = View.VISIBLE
            // Missing parts become "-". For example, city A with a null district shows "A--".
            binding.tvLocation.text = "${model?.city ?: "-"}-${model?.district ?: "-"}"
        } else {
            // Geo off and wind/humidity on gives VISIBLE. Both off gives GONE.
            binding.locationRoot.visibility =
                if (ServiceHelper.isWindHumidityEnable()) View.VISIBLE else View.GONE
        }
    }

    protected fun showTitleBarWeather(model: WeatherLiveModel?, titleView: TextView) {
        if (ServiceHelper.isWeatherTemperatureEnable()) {
            // A null or empty temperature hides the title but keeps its space, as does a disabled
            // switch.
            if (model?.temperature.isNullOrEmpty()) {
                titleView.visibility = View.INVISIBLE
            } else {
                titleView.visibility = View.VISIBLE
                titleView.text = String.format(
                    R.string.service_str_weather_temperature.toText(),
                    model?.temperature,
                    model?.weather
                )
            }
        } else {
            titleView.visibility = View.INVISIBLE
        }
    }


    protected fun setTheme(
        origin: Int,
        headerImageView: ImageView,
        refreshLayout: SmartRefreshLayout,
        scrollView: JudgeNestedScrollView,
        toolbar: View,
        titleView: View
    ) {
        // The toolbar and title view are handed to the mediator only when origin is 1. Any other
        // origin passes null for both.
        val mediator = RefreshLayoutMediator(
            refreshLayout, scrollView, headerImageView, if (origin == 1) toolbar else null,
            if (origin == 1) titleView else null, R.color.white.toColorInt()
        )
        mediator.stretching()

        // Runs for every origin, so the title always starts fully transparent over a transparent
        // toolbar.
        titleView.alpha = 0f
        toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    protected fun requestLocation(fragment: Fragment) {
        // Does nothing when permission is already granted, or when all three weather switches are
        // off.
        if (!LocationManager.getInstance().isGrantedLocation()) {
            if (ServiceHelper.isWeatherTemperatureEnable() ||
                ServiceHelper.isWindHumidityEnable() ||
                ServiceHelper.isGeoLocationEnable()
            ) {
                LocationManager.getInstance().startLocation(fragment)
            }
        }
    }
}
