/*
 * Renders the points-earning task list. Each row gets an icon, a title and the rule text.
 * Depending on the rule type, it may also get a progress bar, a "done/total" counter and an action
 * button that starts the task through IntegralHelper. Sign-in state is not part of the model, so
 * the host sets hasSignIn, and rows only reflect it after binding. Rows are recycled, so every
 * branch sets the visibility of the button, bar and counter itself.
 */
package com.welmenia.media.center.ui.adapter

import android.graphics.Typeface
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterItemEarnIntegralBinding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.model.EarnIntegralModel
import com.welmenia.media.style.utils.IntegralHelper
import com.welmenia.media.theme.SkinTheme

class IntegralRuleAdapter : BaseQuickAdapter<EarnIntegralModel, BaseViewHolder>(R.layout.center_item_earn_integral) {
    /**
     * Only the ruleType 1 branch reads this, so changing it needs a rebind of the list before the
     * row shows the new state.
     */
    var hasSignIn: Boolean = false
    override fun convert(holder: BaseViewHolder, item: EarnIntegralModel) {
        // Binds to the holder's existing item view rather than inflating one, so the binding
        // matches the layout passed to the constructor.
        val binding = CenterItemEarnIntegralBinding.bind(holder.itemView)
        // Falls back to resource 0 when the map has no icon for the rule type, which leaves the
        // image empty.
        binding.taskImage.setImageResource(IntegralHelper.getTaskIconMap()[item.ruleType] ?: 0)
        binding.taskTitle.text = IntegralHelper.getTaskTitle(item)
        binding.taskTitle.setTypeface(binding.taskTitle.typeface, Typeface.BOLD)
        binding.taskDesc.text = IntegralHelper.getRuleText(context, item)
        IntegralHelper.setTaskProgressUI(binding.progressBar)
        // Clears any listener left from a recycled row. Rows whose branch sets no handler
        // (register, types 12–14, and the no-upper-bound case) then do nothing when tapped.
        binding.taskIntro.setOnClickListener(null)
        when (item.ruleType) {
            // 每日签到
            1 -> {
                binding.taskIntro.isVisible = true
                if (hasSignIn) {
                    binding.taskIntro.text = toText(R.string.mall_sign_done)
                    binding.taskIntro.setTextColor(toColorInt(R.color.app_main_text_color_40))
                } else {
                    binding.taskIntro.text = toText(R.string.mall_to_sign)
                    binding.taskIntro.setTextColor(SkinTheme.colorPrimary())
                }
                IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, hasSignIn)
                binding.progressBar.isVisible = true
                binding.tvFinishPercent.isVisible = true
                // Sign-in is a one-step task, so progress is 0/1 before signing in and 1/1 after.
                // For example, hasSignIn = true gives a full bar and "1/1".
                IntegralHelper.updateTaskProgress(binding.progressBar, if (hasSignIn) 1 else 0, 1)
                binding.tvFinishPercent.text = "${if (hasSignIn) 1 else 0}/1"

                //签到
                binding.taskIntro.throttleClick {
                    // The lambda reads the adapter property when clicked, so it sees the current
                    // hasSignIn, not the value at bind time.
                    IntegralHelper.doTasks(item.ruleType, hasSignIn)
                }
            }
            // 注册
            5 -> {
                binding.taskIntro.isVisible = true
                binding.taskIntro.text = toText(R.string.mall_register_done)
                binding.taskIntro.setTextColor(toColorInt(R.color.app_main_text_color_40))

                // Always styled as finished, and no click listener is attached, so the button
                // stays inert after the reset above.
                IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, true)

                binding.progressBar.isVisible = true
                binding.tvFinishPercent.isVisible = true
                IntegralHelper.updateTaskProgress(binding.progressBar, 1, 1)
                binding.tvFinishPercent.text = "1/1"
            }
            // For these types the button appears only once the task is finished, and it never gets
            // a click handler. Unfinished rows show only the progress.
            12, 13, 14 -> {
                // An upperBound of zero or less means there is nothing to count, so the button,
                // bar and counter are all hidden. Otherwise, for example, finishJob 3 and
                // upperBound 5 shows "3/5".
                if (item.upperBound > 0) {
                    if (item.isTaskFinish) {
                        binding.taskIntro.isVisible = true
                        binding.taskIntro.setTextColor(toColorInt(R.color.app_main_text_color_40))
                        binding.taskIntro.text = toText(R.string.mall_job_done)
                    } else {
                        binding.taskIntro.isVisible = false
                    }
                    IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, item.isTaskFinish)
                    binding.progressBar.isVisible = true
                    binding.tvFinishPercent.isVisible = true
                    IntegralHelper.updateTaskProgress(binding.progressBar, item.finishJob, item.upperBound)
                    binding.tvFinishPercent.text = "${item.finishJob}/${item.upperBound}"
                } else {
                    binding.taskIntro.isVisible = false
                    binding.progressBar.isVisible = false
                    binding.tvFinishPercent.isVisible = false
                }
            }

            else -> {
                if (item.upperBound > 0) {
                    binding.taskIntro.isVisible = true
                    if (item.isTaskFinish) {
                        binding.taskIntro.setTextColor(toColorInt(R.color.app_main_text_color_40))
                        binding.taskIntro.text = toText(R.string.mall_job_done)
                    } else {
                        // Rule types with no entry in taskIntroMap get a blank button label.
                        binding.taskIntro.text = IntegralHelper.taskIntroMap[item.ruleType] ?: ""
                        binding.taskIntro.setTextColor(SkinTheme.colorPrimary())
                    }
                    IntegralHelper.setTaskIntroViewBackground(binding.taskIntro, item.isTaskFinish)
                    binding.progressBar.isVisible = true
                    binding.tvFinishPercent.isVisible = true
                    IntegralHelper.updateTaskProgress(binding.progressBar, item.finishJob, item.upperBound)
                    binding.tvFinishPercent.text = "${item.finishJob}/${item.upperBound}"

                    //任务
                    binding.taskIntro.throttleClick {
                        // Reads isTaskFinish from the item bound to this row when the button is
                        // tapped.
                        IntegralHelper.doTasks(item.ruleType, item.isTaskFinish)
                    }
                } else {
                    binding.taskIntro.isVisible = false
                    binding.progressBar.isVisible = false
                    binding.tvFinishPercent.isVisible = false
                }
            }
        }
    }

}
