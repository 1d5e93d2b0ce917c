/*
 * Renders the earn-points card for staying in the app. It reads the logged-in user's recorded
 * foreground time from tenant storage, places it in one of three stages of 600 units within 1800,
 * and from that stage drives a main percentage bar, two connector bars and three reward labels.
 * onBind applies the static styling first and then fills in the data. Every bar and label is set
 * on every bind, so recycled views keep nothing from an earlier row.
 */
package com.welmenia.media.mall.ui.adapter

import android.graphics.Typeface
import com.welmenia.media.adapter.BaseBindingMultiItemProvider
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallEarnIntegralStayTimeBinding
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.EarnIntegralModel
import com.welmenia.media.style.utils.IntegralHelper
import com.welmenia.media.utils.UserSaved

class ClientStayTimeProvider :
    BaseBindingMultiItemProvider<EarnIntegralModel, MallEarnIntegralStayTimeBinding>() {

    override fun onBind(
        binding: MallEarnIntegralStayTimeBinding,
        position: Int,
        item: EarnIntegralModel?
    ) {
        setClientStayTimeUI(binding)
        initClientStayTime(binding, item)
    }

    /**
     * 设置客户端停留时长相关的ui
     */
    private fun setClientStayTimeUI(binding: MallEarnIntegralStayTimeBinding) {
        IntegralHelper.setTaskProgressUI(binding.pbStayTimeProgress)
        IntegralHelper.setTaskProgressUI(binding.pbLineProgress1, 0.37f)
        IntegralHelper.setTaskProgressUI(binding.pbLineProgress2, 0.37f)
        binding.clClientStayTime.drawableBackground(
            cornersRadius = CornersRadius(6f),
            alpha = 0.03f
        )
        binding.tvTop.setTypeface(binding.tvTop.typeface, Typeface.BOLD)
    }

    /**
     * 初始化客户端停留时长
     */
    private fun initClientStayTime(binding: MallEarnIntegralStayTimeBinding, item: EarnIntegralModel?) {
        //保存进度和数值
        var progress: Int
        //判断是否获得了积分
        var hasIntegral: Int
        // Only the entry whose userId matches the current user counts. If the stored bean, its
        // list or a matching entry is missing, the run branch starts at stage 0 with 0 progress.
        MMKVTenantOwner.appForegroundTimeBean?.list?.firstOrNull { it -> it.userId == UserSaved.getUserId() }
            ?.let { foregroundTime ->
                val time = foregroundTime.time
                // Stages are 0..599 for stage 0, 600..1199 for stage 1 and 1200..1799 for stage 2.
                // Anything else, meaning 1800 or more and also any negative time, lands in the
                // else branch as stage 3 at full progress.
                if (time in 0..599) {
                    //第一阶段初始化
                    hasIntegral = 0
                    // Progress is a truncated percentage of 1800. For example, 900 gives 50.0 and
                    // then 50, while 1799 gives 99.94 and then 99, so 100 appears only in the else
                    // branch.
                    progress = (foregroundTime.time.toDouble() / 1800 * 100).toInt()
                } else if (time in 600..1199) {
                    //第二阶段初始化
                    hasIntegral = 1
                    progress = (foregroundTime.time.toDouble() / 1800 * 100).toInt()
                } else if (time in 1200..1799) {
                    //第三阶段初始化
                    hasIntegral = 2
                    progress = (foregroundTime.time.toDouble() / 1800 * 100).toInt()
                } else {
                    //多于3个阶段直接满
                    hasIntegral = 3
                    progress = 100
                }
            } ?: run {
            //默认第一阶段初始化
            hasIntegral = 0
            progress = 0
        }
        // The stage number also counts completed stages, so stage 2 shows "2/3".
        val current = when (hasIntegral) {
            0 -> "0/3"
            1 -> "1/3"
            2 -> "2/3"
            else -> "3/3"
        }
        binding.tvTop2.text = context?.getString(R.string.mall_stay_30_progress, current)
        //初始化客户端时长任务进度
        IntegralHelper.updateTaskProgress(binding.pbStayTimeProgress, progress, 100)
        binding.tvStayTimeProgress.text = "$progress%"
        binding.tvFirstIntegral.text =
            context?.getString(R.string.mall_add_integral, "${item?.appStayingFirst ?: 0}")
        binding.tvSecondIntegral.text =
            context?.getString(R.string.mall_add_integral, "${item?.appStayingSecond ?: 0}")
        binding.tvThirdIntegral.text =
            context?.getString(R.string.mall_add_integral, "${item?.appStayingThird ?: 0}")
        // hasIntegral is always 0 to 3, so every case is handled. The first connector is
        // half-filled at stage 1 and full from stage 2, and the second is half-filled at stage 2
        // and full at stage 3. Each reward label is highlighted once its stage has been reached.
        when (hasIntegral) {
            0 -> {
                IntegralHelper.updateTaskProgress(binding.pbLineProgress1, 0, 100)
                IntegralHelper.updateTaskProgress(binding.pbLineProgress2, 0, 100)
                IntegralHelper.setStayTimeScaleBackground(binding.tvFirstIntegral, false)
                IntegralHelper.setStayTimeScaleBackground(binding.tvSecondIntegral, false)
                IntegralHelper.setStayTimeScaleBackground(binding.tvThirdIntegral, false)
            }
            1 -> {
                IntegralHelper.updateTaskProgress(binding.pbLineProgress1, 50, 100)
                IntegralHelper.updateTaskProgress(binding.pbLineProgress2, 0, 100)
                IntegralHelper.setStayTimeScaleBackground(binding.tvFirstIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(binding.tvSecondIntegral, false)
                IntegralHelper.setStayTimeScaleBackground(binding.tvThirdIntegral, false)
            }
            2 -> {
                IntegralHelper.updateTaskProgress(binding.pbLineProgress1, 100, 100)
                IntegralHelper.updateTaskProgress(binding.pbLineProgress2, 50, 100)
                IntegralHelper.setStayTimeScaleBackground(binding.tvFirstIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(binding.tvSecondIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(binding.tvThirdIntegral, false)
            }
            3 -> {
                IntegralHelper.updateTaskProgress(binding.pbLineProgress1, 100, 100)
                IntegralHelper.updateTaskProgress(binding.pbLineProgress2, 100, 100)
                IntegralHelper.setStayTimeScaleBackground(binding.tvFirstIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(binding.tvSecondIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(binding.tvThirdIntegral, true)
            }
        }
    }
}
