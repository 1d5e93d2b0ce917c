/*
 * Lets the user mark every message as read or clear them all, each action behind a confirmation
 * dialog whose positive button calls the view model. The screen observes the matching LiveData
 * result. On true, it broadcasts true on a LiveEventBus channel ("message_read_all" or
 * "message_clear") so that other observers can react, and then closes itself. On false, the screen
 * stays open.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMessageSettingBinding
import com.welmenia.media.center.viewmodels.MessageSettingViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager

class MessageSettingActivity : BaseActivity(R.layout.center_activity_message_setting) {

    private val binding: CenterActivityMessageSettingBinding by viewBinding()
    private val viewModel: MessageSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.txt_message_setting)
        // throttleClick guards the button, so rapid taps should not stack several confirmation
        // dialogs.
        binding.tvReadAll.throttleClick {
            DialogManager.showMessageDialog(this@MessageSettingActivity, toText(R.string.center_read_all_news), positiveAction = {
                // 一键已读
                viewModel.readAll()
            })
        }
        // Only a true result posts the event and finishes the screen. The post happens before
        // finish(), inside the same observer call.
        viewModel.readAllLiveData.observe(this) {
            if (it) {
                LiveEventBus.get<Boolean>("message_read_all").post(true)
                finish()
            }
        }

        binding.tvClearAll.throttleClick {
            // Unlike the read-all dialog, this one passes a third text argument, the center_clear
            // string, in addition to the message.
            DialogManager.showMessageDialog(
                this@MessageSettingActivity,
                toText(R.string.center_read_all_news_confirm),
                toText(R.string.center_clear),
                positiveAction = {
                    // 一键清空
                    viewModel.clearAll()
                })
        }
        viewModel.clearMessageLiveData.observe(this) {
            if (it) {
                LiveEventBus.get<Boolean>("message_clear").post(true)
                finish()
            }
        }
    }
}
