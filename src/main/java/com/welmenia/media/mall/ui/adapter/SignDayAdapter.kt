/*
 * Binds one day cell of the sign-in calendar. It shows the points for that day, fills the cell in
 * the theme style when the task status is 1 or 2, and highlights the day label only for status 2.
 */
package com.welmenia.media.mall.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallSignDayItemBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.SignBean
import com.welmenia.media.theme.SkinTheme

/**
 * 签到日历：每天可得积分，已签到（1、2）用主题色填充
 */
class SignDayAdapter : BaseBindingAdapter4<SignBean.DayTask, MallSignDayItemBinding>() {

    override fun onBindViewHolder(binding: MallSignDayItemBinding, position: Int, item: SignBean.DayTask?) {
        // Only status 1 or 2 counts as signed; null or any other value is unsigned.
        val signed = item?.taskStatus == 1 || item?.taskStatus == 2
        binding.tvIntegral.text = "+${item?.integral ?: 0}"
        if (signed) {
            // With no solidColor given, the default background is used, unlike the grey fill for
            // unsigned days.
            binding.tvIntegral.drawableBackground()
            binding.tvIntegral.setTextColor(R.color.white.toColorInt())
        } else {
            binding.tvIntegral.drawableBackground(solidColor = R.color.color_F0F0F0.toColorInt())
            binding.tvIntegral.setTextColor(R.color.app_main_text_color_60.toColorInt())
        }
        // When the day number is missing it falls back to position + 1, so the first cell shows
        // day 1.
        binding.tvDay.text = context.getString(R.string.mall_sign_day, "${item?.day ?: position + 1}")
        binding.tvDay.setTextColor(
            if (item?.taskStatus == 2) SkinTheme.colorPrimary() else R.color.app_main_text_color_60.toColorInt()
        )
    }
}
