/*
 * Lets the user view, join or change, and quit a group through GroupSetViewModel. onCreate wires
 * every observer first and calls getGroup last, so the first result finds the views ready.
 * groupLiveData then drives the label, the button text and whether the quit button shows.
 * loadingLiveData shows or hides the wait dialog.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityGroupSetBinding
import com.welmenia.media.center.viewmodels.GroupSetViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.ui.dialog.DialogManager

/**
 * 群组设置
 */
class GroupSetActivity : BaseActivity(R.layout.center_activity_group_set) {

    private val binding: CenterActivityGroupSetBinding by viewBinding()
    private val viewModel: GroupSetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.btJoin.drawableBackground()
        viewModel.loadingLiveData.observe(this) {
            if (it) DialogManager.wait(this) else DialogManager.waitDismiss()
        }
        viewModel.groupLiveData.observe(this) {
            // A null group means none is joined: the label says so, the button reads as join and
            // quit is hidden. Otherwise the name and code fill the template, with empty text for
            // either if it is null.
            binding.tvGroupName.text = if (it == null) toText(R.string.center_group_none)
            else getString(R.string.center_group_current, it.name ?: "", it.code ?: "")
            binding.btJoin.text = toText(if (it == null) R.string.center_group_join else R.string.center_group_edit)
            binding.btQuit.isVisible = it != null
        }
        binding.btJoin.throttleClick {
            val code = binding.etCode.text.toString().trim()
            // The code is trimmed, so an input of only spaces counts as empty and only shows the
            // hint.
            if (code.isEmpty()) toast(toText(R.string.center_group_code_hint)) else viewModel.setGroup(code)
        }
        binding.btQuit.throttleClick {
            // Quitting needs confirmation; quitGroup runs only from the dialog's positive action.
            DialogManager.showMessageDialog(this@GroupSetActivity, toText(R.string.center_group_quit_confirm), positiveAction = {
                viewModel.quitGroup()
            })
        }
        viewModel.getGroup()
    }
}
