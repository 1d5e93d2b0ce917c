/*
 * Collects and submits an appeal. The user picks a target group and an optional topic through two
 * result launchers, types a title, content and phone, and may attach media and a location;
 * submitting sends all of it through CommitViewModel. The launcher callbacks and the location
 * sources fill the nullable fields, which are read only at submit time. monitorCommitEnable
 * recomputes the submit button's state after every text change, group pick and resume. A wait
 * dialog shown on submit is closed when resultLiveData fires, and the screen finishes only on a
 * true result.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.extensions.nestedScrollingEnabled2
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.platform.R
import com.welmenia.media.platform.base.BaseCommitActivity
import com.welmenia.media.platform.commitViewEnable
import com.welmenia.media.platform.databinding.PlatformApplyCommitBinding
import com.welmenia.media.platform.ui.view.ImagePreview
import com.welmenia.media.platform.viewmodels.CommitViewModel
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.extensions.setUserPublishProtocol
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

/**
 * 发布诉求：选择申请对象，填写标题、内容、电话，可附图片/视频与话题
 */
class ApplyCommitActivity : BaseCommitActivity(R.layout.platform_apply_commit) {

    /**
     * The base class reaches the attachment preview only through this override, so it must return
     * the same view that getLocalMedia is read from on submit.
     */
    override val imagePreview: ImagePreview
        get() = binding.imagePreview

    private val binding: PlatformApplyCommitBinding by viewBinding()
    private val viewModel: CommitViewModel by viewModels()

    /**
     * These stay null until a choice is made and are passed to commitApply as they are, so an
     * unchosen topic or location is sent as null.
     */
    private var mGroupId: String? = null
    private var mGroupName: String? = null
    private var mLabelId: String? = null
    private var mLabelName: String? = null
    private var mLocation: String? = null

    /**
     * 申请对象回传
     */
    private val mObjectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK applies the pick, so backing out keeps any earlier group. The group is a
        // submit requirement, so the button state is rechecked right after the group is stored.
        if (it.resultCode == Activity.RESULT_OK) {
            mGroupId = it.data?.getStringExtra("intent_id")
            mGroupName = it.data?.getStringExtra("intent_title")
            binding.tvInstitution.text = mGroupName
            binding.tvInstitution.setTextColor(R.color.app_main_text_color_90.toColorInt())
            monitorCommitEnable()
        }
    }

    /**
     * 话题回传
     */
    private val mTopicLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A picked topic replaces the previous one, and showLabel(false) renders it as "#name#"
        // with the clear icon.
        if (it.resultCode == Activity.RESULT_OK) {
            mLabelId = it.data?.getStringExtra("intent_id")
            mLabelName = it.data?.getStringExtra("intent_title")
            showLabel(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixAndroidBug5497()
        showTitleBarLightCompat(binding.titleRoot)
        binding.titleBar.ivBack.throttleClick { finish() }
        binding.titleBar.tvTopTitle.text = toText(R.string.platform_publish_apply)
        // Submit starts disabled and is enabled only by monitorCommitEnable.
        binding.titleBar.tvApply.commitViewEnable(false)
        binding.topicRoot.ivTopic.imageTintListCompat()
        initViews()

        // The wait dialog is shown before the request and stays up until resultLiveData fires.
        // Attachments are read from the preview at click time, so the latest selection is sent.
        binding.titleBar.tvApply.throttleClick {
            DialogManager.wait(this@ApplyCommitActivity, toText(R.string.str_publishing))
            viewModel.commitApply(
                content = binding.tvContent.text.toString(),
                title = binding.etTitle.text.toString(),
                groupId = mGroupId,
                groupName = mGroupName,
                phone = binding.etPhone.text.toString(),
                isAnonymous = binding.anonymous.isChecked,
                labelId = mLabelId,
                labelName = mLabelName,
                location = mLocation,
                files = binding.imagePreview.getLocalMedia()
            )
        }
        // The dialog closes on every result, but only true finishes the screen, so on false the
        // user's input stays in place.
        viewModel.resultLiveData.observe(this) {
            DialogManager.waitDismiss()
            if (it) finish()
        }
    }

    private fun initViews() {
        // The title is capped at 40 characters. The counter shows only when 10 or fewer remain: 30
        // characters leaves 10 and shows "30/40", while 29 leaves 11 and hides it.
        binding.etTitle.filters = arrayOf(InputFilter.LengthFilter(40))
        binding.etTitle.doAfterTextChanged {
            val length = it?.length ?: 0
            binding.titleLengthView.text = "$length/40"
            binding.titleLengthView.isVisible = 40 - length <= 10
            monitorCommitEnable()
        }
        // The content is capped at 2000 characters. Its counter is always visible, so it is primed
        // with "0/2000" because the watcher runs only after the first edit.
        binding.tvContent.filters = arrayOf(InputFilter.LengthFilter(2000))
        binding.tvLength.text = "0/2000"
        binding.tvContent.nestedScrollingEnabled2()
        binding.tvContent.doAfterTextChanged {
            binding.tvLength.text = "${it?.length ?: 0}/2000"
            monitorCommitEnable()
        }
        // The phone field is prefilled with the saved user phone but stays editable, and the
        // submitted value is whatever the field holds.
        binding.etPhone.setText(UserSaved.getPhone())

        binding.reApply.throttleClick {
            mObjectLauncher.launch(Intent(this@ApplyCommitActivity, ApplyObjectActivity::class.java))
        }

        binding.topicRoot.reTopic.throttleClick {
            // TopicChooseActivity gets "intent_data" set to "2" and returns its choice through
            // mTopicLauncher.
            mTopicLauncher.launch(Intent(this@ApplyCommitActivity, TopicChooseActivity::class.java).putExtra("intent_data", "2"))
        }
        // Clearing the topic resets the display and nulls both fields, so a later submit sends no
        // topic.
        binding.topicRoot.ivClear.throttleClick {
            showLabel(true)
            mLabelId = null
            mLabelName = null
        }
        // The topic row starts in its placeholder state.
        showLabel(true)

        // A cached location is used only when both city and district are non-empty, and is
        // formatted as "city-district", for example "A-B". Otherwise, tapping the location text
        // starts a location request whose result arrives through the observer below.
        val weather = MMKVAppSettings.weather
        if (!weather?.city.isNullOrEmpty() && !weather?.district.isNullOrEmpty()) {
            mLocation = "${weather?.city}-${weather?.district}"
            binding.tvLocation.text = mLocation
        } else {
            binding.tvLocation.throttleClick { LocationManager.getInstance().startLocation(this@ApplyCommitActivity) }
        }
        // Every complete city/district update overwrites mLocation, including one taken from the
        // cache. Incomplete updates are ignored and leave the previous value.
        LocationManager.getInstance().getLiveWeather().observe(this) {
            if (!it.city.isNullOrEmpty() && !it.district.isNullOrEmpty()) {
                mLocation = "${it.city}-${it.district}"
                binding.tvLocation.text = mLocation
            }
        }
        binding.anonymous.setCheckedColor(SkinTheme.colorPrimary())
        binding.tvRule.setUserPublishProtocol()
    }

    /**
     * 需选择申请对象，且有标题和内容或图片视频
     */
    private fun monitorCommitEnable() {
        // Content counts as present when there is text or at least one attachment. For example,
        // with a group chosen, title "x", empty content and one image, the button is enabled; with
        // no group it stays disabled whatever else is filled in.
        val hasContent = !binding.tvContent.text.isNullOrEmpty() || binding.imagePreview.getLocalMedia().isNotEmpty()
        binding.titleBar.tvApply.commitViewEnable(
            !mGroupId.isNullOrEmpty() && !binding.etTitle.text.isNullOrEmpty() && hasContent
        )
    }

    /**
     * No watcher here follows attachment changes, so the enabled state is rechecked every time the
     * screen resumes.
     */
    override fun onResume() {
        monitorCommitEnable()
        super.onResume()
    }

    /**
     * true shows the placeholder text in the 40% text colour with the enter arrow; false shows
     * "#mLabelName#" in the skin's primary colour with the clear icon instead.
     */
    private fun showLabel(isClear: Boolean) {
        binding.topicRoot.apply {
            tvTopic.setTextColor(if (isClear) R.color.app_main_text_color_40.toColorInt() else SkinTheme.colorPrimary())
            tvTopic.text = if (isClear) toText(R.string.txt_topic) else "#$mLabelName#"
            ivClear.isVisible = !isClear
            ivEnter.isVisible = isClear
        }
    }
}
