/*
 * Shows a feedback screen. The configured question-and-answer pairs fetched by FeedbackViewModel
 * become plain text views above a text box, and the trimmed text is submitted through the same
 * view model. A wait dialog opens on submit and closes when resultLiveData emits. A true result
 * toasts success and closes the screen; false only closes the dialog, so the user can edit and try
 * again.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityUserFeedbackBinding
import com.welmenia.media.center.viewmodels.FeedbackViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager

/**
 * 意见反馈（含内容投诉、举报）：上方为配置的常见问题与解答，下方填写反馈内容提交
 */
class UserFeedbackActivity : BaseActivity(R.layout.center_activity_user_feedback) {

    private val binding: CenterActivityUserFeedbackBinding by viewBinding()
    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // The "jumpTitle" extra is passed along with the default string resource, and it is null
        // when the caller set no such extra.
        setTitleCompat(binding.titleBar, R.string.center2_feedback, intent.getStringExtra("jumpTitle"))

        // Each emission clears the container first, so a re-delivered list does not duplicate
        // rows. Entries are ordered by sort ascending, each showing its question and then its
        // answer. addText skips null or empty strings, so an entry with no answer shows only its
        // question.
        viewModel.reportConfigurationLiveData.observe(this) { list ->
            binding.llQuestion.removeAllViews()
            list.sortedBy { it.sort }.forEach {
                addText(it.question, 15f, R.color.app_main_text_color_90)
                addText(it.answer, 13f, R.color.app_main_text_color_60)
            }
        }
        // This runs on every onCreate, so a recreated activity requests the configuration again.
        viewModel.getReportConfiguration()

        // The counter starts at 0 and then tracks the raw length, so surrounding spaces are
        // counted even though submission trims them.
        binding.tvCount.text = getString(R.string.center2_word_count, 0)
        binding.etContent.doAfterTextChanged {
            binding.tvCount.text = getString(R.string.center2_word_count, it?.length ?: 0)
        }
        binding.tvSubmit.throttleClick {
            val content = binding.etContent.text?.toString()?.trim().orEmpty()
            // Input of only whitespace trims to empty, gets a toast and never reaches the view
            // model.
            if (content.isEmpty()) {
                toast(R.string.txt_cannot_empty_content)
            } else {
                DialogManager.wait(this@UserFeedbackActivity)
                viewModel.addUserFeedback(content)
            }
        }
        viewModel.resultLiveData.observe(this) {
            DialogManager.waitDismiss()
            // On false the dialog is already dismissed and the screen stays open.
            if (it) {
                toast(R.string.center2_feedback_success)
                finish()
            }
        }
    }

    /**
     * Appends one TextView to llQuestion. Size is in sp, and color is a color resource id
     * converted through toColorInt. The bottom padding of 12 is in raw pixels.
     */
    private fun addText(text: String?, size: Float, color: Int) {
        if (text.isNullOrEmpty()) return
        binding.llQuestion.addView(AppCompatTextView(this).apply {
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            setTextColor(color.toColorInt())
            setPadding(0, 0, 0, 12)
        })
    }
}
