/*
 * Maps a weather description to a mipmap icon and tints it to suit a dark or light title bar. The
 * clear-sky icon also depends on the current hour.
 */
package com.welmenia.media.style.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.style.R
import java.util.Calendar

/**
 * 天气图标：按天气文字（晴、多云、阴、雨、雪、雾霾等）与昼夜选图，深色标题栏用深色图标
 */
object WeatherUtils {

    /**
     * 6:00 到 18:00 为白天
     */
    val isDay: Boolean
        get() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) in 6 until 18

    /**
     * Checks run in order and the first match wins, so "雨夹雪" shows snow and "晴转多云" shows cloudy.
     * Null, empty or unrecognised text falls back to cloudy.
     */
    fun getWeatherIcon(isDark: Boolean, weather: String? = null): Drawable? {
        val res = when {
            weather.isNullOrEmpty() -> R.mipmap.style1_weather_cloudy
            weather.contains("雪") -> R.mipmap.style1_weather_snow
            weather.contains("雨") -> R.mipmap.style1_weather_rain
            weather.contains("雾") || weather.contains("霾") || weather.contains("沙") || weather.contains("尘") -> R.mipmap.style1_weather_fog
            weather.contains("阴") -> R.mipmap.style1_weather_overcast
            weather.contains("云") -> R.mipmap.style1_weather_cloudy
            weather.contains("晴") -> if (isDay) R.mipmap.style1_weather_sunny else R.mipmap.style1_weather_moon
            else -> R.mipmap.style1_weather_cloudy
        }
        // mutate keeps the tint from reaching other users of the same drawable resource.
        return res.toDrawable()?.mutate()?.apply {
            setTint(if (isDark) Color.parseColor("#E6000000") else Color.WHITE)
        }
    }
}
