/*
 * Binds one points-earning rule row. The icon, title and description come from IntegralHelper
 * lookups on the EarnIntegralModel. The rule type then picks how the action label, its colour and
 * background, the progress bar and the "done/total" text look. Sign-in state comes from the
 * constructor flag rather than from the item. Rows are reused, so each branch sets or hides every
 * view it touches.
 */
package com.welmenia.media.mall.ui.adapter

import android.graphics.Typeface
import android.view.View
import com.welmenia.media.adapter.BaseBindingMultiItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallEarnIntegralItemBinding
import com.welmenia.media.style.model.EarnIntegralModel
import com.welmenia.media.style.utils.IntegralHelper
import com.welmenia.media.theme.SkinTheme

class IntegralRuleProvider(val hasSignIn: Boolean) : BaseBindingMultiItemProvider<EarnIntegralModel, MallEarnIntegralItemBinding>() {

    override fun onBind(
        binding: MallEarnIntegralItemBinding,
        position: Int,
        item: EarnIntegralModel?
    ) {
        // A rule type with no entry in the icon map falls back to resource id 0.
        binding.taskImage.setImageResource(IntegralHelper.getTaskIconMap()[item?.ruleType] ?: 0)
        binding.taskTitle.text = IntegralHelper.getTaskTitle(item)
        binding.taskTitle.setTypeface(binding.taskTitle.typeface, Typeface.BOLD)
        // Needs the provider's context to be set; the !! throws if it is null.
        binding.taskDesc.text = IntegralHelper.getRuleText(context!!, item)

        IntegralHelper.setTaskProgressUI(binding.progressBar)
        // Clears any listener left from a recycled row, because types 5, 12, 13 and 14 attach none
        // and would otherwise keep the previous row's click action.
        binding.taskIntro.setOnClickListener(null)
        // A null item lands in the else branch, where the upperBound check fails and all three
        // views are hidden.
        when (item?.ruleType) {
            // 签到
            1 -> {
                binding.taskIntro.visibility = View.VISIBLE
                // Sign-in has a fixed goal of one, so the progress reads 1/1 once signed in and
                // 0/1 before.
                if (hasSignIn) {
                    binding.taskIntro.text = toText(R.string.mall_sign_done)
                    binding.taskIntro.setTextColor(
                        toColorInt(R.color.app_main_text_color_40)
                    )
                } else {
                    binding.taskIntro.text = toText(R.string.mall_to_sign)
                    binding.taskIntro.setTextColor(SkinTheme.colorPrimary())
                }
                IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, hasSignIn)
                binding.progressBar.visibility = View.VISIBLE
                binding.tvFinishPercent.visibility = View.VISIBLE
                // 设置进度
                IntegralHelper.updateTaskProgress(binding.progressBar, if (hasSignIn) 1 else 0, 1)
                binding.tvFinishPercent.text = "${if (hasSignIn) 1 else 0}/1"
                // 执行任务
                binding.taskIntro.throttleClick {
                    // Passes the constructor flag as the finished state, the same way the else
                    // branch passes isTaskFinish.
                    IntegralHelper.doTasks(item!!.ruleType,hasSignIn)
                }
            }
            // 注册
            5 -> {
                // Registration is always shown as completed at 1/1 and gets no click handler.
                binding.taskIntro.visibility = View.VISIBLE
                binding.taskIntro.text = toText(R.string.mall_register_done)
                binding.taskIntro.setTextColor(
                    toColorInt(R.color.app_main_text_color_40)
                )
                IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, true)
                binding.progressBar.visibility = View.VISIBLE
                binding.tvFinishPercent.visibility = View.VISIBLE
                IntegralHelper.updateTaskProgress(binding.progressBar, 1, 1)
                binding.tvFinishPercent.text = "1/1"
            }
            // 任务类型
            13, 12, 14 -> {
                // The item is non-null here because its ruleType matched a non-null value. A zero
                // or negative upperBound means the task has no countable goal, so its views are
                // hidden.
                if (item!!.upperBound > 0) {
                    // Unfinished tasks of these types hide the action label entirely, and no click
                    // handler is attached in either case.
                    if (item.isTaskFinish) {
                        binding.taskIntro.visibility = View.VISIBLE
                        binding.taskIntro.setTextColor(
                            toColorInt(R.color.app_main_text_color_40)
                        )
                        binding.taskIntro.text = toText(R.string.mall_job_done)
                    }else{
                        binding.taskIntro.visibility = View.GONE
                    }
                    IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, item.isTaskFinish)
                    binding.progressBar.visibility = View.VISIBLE
                    binding.tvFinishPercent.visibility = View.VISIBLE
                    // 设置进度
                    IntegralHelper.updateTaskProgress(
                        binding.progressBar,
                        item.finishJob,
                        item.upperBound
                    )
                    // For example, finishJob 2 and upperBound 5 display "2/5".
                    binding.tvFinishPercent.text = "${item.finishJob}/${item.upperBound}"
                } else {
                    binding.taskIntro.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.tvFinishPercent.visibility = View.GONE
                }
            }
            else -> {
                // The null check is needed because the else branch also receives a null item.
                if (item?.upperBound != null && item.upperBound > 0) {
                    binding.taskIntro.visibility = View.VISIBLE
                    if(item.isTaskFinish){
                        binding.taskIntro.setTextColor(
                            toColorInt(R.color.app_main_text_color_40)
                        )
                        binding.taskIntro.text = toText(R.string.mall_job_done)
                    }else{
                        // Rule types missing from taskIntroMap get an empty label.
                        binding.taskIntro.text = IntegralHelper.taskIntroMap[item.ruleType] ?: ""
                        binding.taskIntro.setTextColor(
                            SkinTheme.colorPrimary()
                        )
                    }
                    IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, item.isTaskFinish)

                    binding.progressBar.visibility = View.VISIBLE
                    binding.tvFinishPercent.visibility = View.VISIBLE
                    // 设置进度
                    IntegralHelper.updateTaskProgress(
                        binding.progressBar,
                        item.finishJob,
                        item.upperBound
                    )
                    binding.tvFinishPercent.text = "${item.finishJob}/${item.upperBound}"

                    // 执行任务
                    binding.taskIntro.throttleClick {
                        // Attached even when the task is finished; the helper receives
                        // isTaskFinish to tell the two cases apart.
                        IntegralHelper.doTasks(item.ruleType,item.isTaskFinish)
                    }
                } else {
                    binding.taskIntro.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.tvFinishPercent.visibility = View.GONE
                }
            }
        }
    }

}
