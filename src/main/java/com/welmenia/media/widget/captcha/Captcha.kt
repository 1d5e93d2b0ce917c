/*
 * Hosts a slide-to-fit puzzle. Dragging the seek bar moves the piece in the picture view, and
 * releasing it checks the fit. The success or failure row is then shown with text from the
 * CaptchaListener. The seek bar stays disabled after each attempt until reset, and failures are
 * counted across resets unless reset(true) clears them.
 */
package com.welmenia.media.widget.captcha

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import com.welmenia.media.basiclib.databinding.ContainerBinding

/**
 * 滑块拼图验证
 */
class Captcha @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** 各回调返回要显示的提示文字，空串时显示默认文字 */
    interface CaptchaListener {
        /**
         * time is the drag duration in milliseconds reported by the picture view.
         */
        fun onAccess(time: Long): String

        fun onFailed(failCount: Int): String

        fun onMaxFailed(): String
    }

    private val binding = ContainerBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: CaptchaListener? = null
    /**
     * Kept across reset(false), so the refresh button does not give the user fresh attempts.
     */
    private var failCount = 0

    init {
        orientation = VERTICAL
        binding.vertifyView.callback = object : PictureVertifyView.Callback {
            override fun onSuccess(time: Long) {
                binding.seekbar.isEnabled = false
                showResult(binding.accessRight, binding.accessText, listener?.onAccess(time))
            }

            override fun onFailed() {
                failCount++
                binding.seekbar.isEnabled = false
                // The third failure and every later one go to onMaxFailed instead of onFailed,
                // since the count keeps rising. For example, failCount 2 calls onFailed(2), and
                // the next attempt calls onMaxFailed().
                val text = if (failCount >= MAX_FAILED_COUNT) listener?.onMaxFailed() else listener?.onFailed(failCount)
                showResult(binding.accessFailed, binding.accessFailedText, text)
            }
        }
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags move the piece, so setting progress to 0 in reset does not move
                // it.
                if (fromUser) binding.vertifyView.move(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = binding.vertifyView.down(seekBar.progress)

            override fun onStopTrackingTouch(seekBar: SeekBar) = binding.vertifyView.loose()
        })
        binding.refresh.setOnClickListener { reset(false) }
    }

    private fun showResult(container: View, textView: android.widget.TextView, text: String?) {
        // A null or empty reply leaves the text view as it was, keeping its default wording.
        if (!text.isNullOrEmpty()) textView.text = text
        container.visibility = VISIBLE
    }

    fun setImage(@DrawableRes res: Int) {
        binding.vertifyView.setImageResource(res)
        // A new image restarts the attempt but keeps the failure count.
        reset(false)
    }

    fun setCaptchaListener(listener: CaptchaListener?) {
        this.listener = listener
    }

    fun setCloseClick(onClose: () -> Unit) {
        binding.close.setOnClickListener { onClose() }
    }

    /**
     * 重新开始验证
     * @param clearFailed 是否清零失败次数
     */
    fun reset(clearFailed: Boolean) {
        if (clearFailed) failCount = 0
        binding.accessRight.visibility = GONE
        binding.accessFailed.visibility = GONE
        binding.seekbar.isEnabled = true
        binding.seekbar.progress = 0
        binding.vertifyView.reset()
    }

    private companion object {
        /** 允许失败的次数，达到后回调 onMaxFailed */
        const val MAX_FAILED_COUNT = 3
    }
}
