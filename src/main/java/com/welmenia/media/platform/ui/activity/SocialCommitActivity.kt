/*
 * Builds a screen for writing a social post with a title, a body, images, an optional topic,
 * labels and a location, and sends it through CommitViewModel. onCreate sets up the title bar and
 * calls initViews to wire the inputs, the pickers and the location. It then observes
 * resultLiveData to close the wait dialog and, on success, finish. The topic is kept in mLabelId
 * and mLabelName, while the chosen labels live in viewModel.labelBean; both are filled from
 * activity results. monitorCommitEnable decides whether the publish button is enabled and runs
 * again on body edits, on label clearing and on every resume.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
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
import com.welmenia.media.platform.databinding.PlatformSocialCommitActivityBinding
import com.welmenia.media.platform.ui.view.ImagePreview
import com.welmenia.media.platform.viewmodels.CommitViewModel
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.extensions.setUserPublishProtocol
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

@PageTypeWhitelist
class SocialCommitActivity : BaseCommitActivity(R.layout.platform_social_commit_activity) {
    private val binding:
            PlatformSocialCommitActivityBinding by viewBinding()
    private val viewModel by viewModels<CommitViewModel>()

    override val imagePreview: ImagePreview
        get() = binding.imagePreview

    /**
     * Handles the TopicChooseActivity result. On RESULT_OK the topic's id and title are read from
     * extras and the topic row is redrawn as selected; any other result leaves the current topic
     * untouched.
     */
    private val mLabelActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            mLabelId = it.data?.getStringExtra("intent_id")
            mLabelName = it.data?.getStringExtra("intent_title")
            showLabel(false)
        }
    }
    /**
     * Set by the topic picker and cleared by ivClear. It is passed unchanged to commitSocial, so
     * null means the post has no topic.
     */
    @JvmField
    var mLabelId: String? = null
    @JvmField
    var mLabelName: String? = null
    /**
     * Handles the ChoosePlatformLabelActivity result. The returned list replaces
     * viewModel.labelBean wholesale and the label row is redrawn. The publish button is not
     * rechecked here; onResume rechecks it when the screen comes back.
     */
    private val mLabelResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.labelBean =
                    it.data?.getParcelableArrayListExtra("intent_data")
                showLabels()
            }
        }
    /**
     * Holds the "city-district" text sent with the post. It stays null until a weather value with
     * both parts is seen.
     */
    private var mLocation: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fixAndroidBug5497(this)
        showTitleBarLightCompat(binding.titleRoot)
        binding.titleBar.ivBack.throttleClick {
            finish()
        }
        binding.titleBar.tvTopTitle.text = ResourcesCompat.publishPostingString()
        binding.topicRoot.ivTopic.imageTintListCompat()
        binding.labelRoot.ivLabel.imageTintListCompat()
        // The button starts disabled, and only monitorCommitEnable turns it on.
        binding.titleBar.tvApply.commitViewEnable(false)
        initViews()

        // Title, body and media are read at click time. A blocking wait dialog is shown, and the
        // resultLiveData observer below dismisses it.
        binding.titleBar.tvApply.throttleClick {
            //发文
            val title = binding.etTitle.text.toString()
            val content = binding.tvContent.text.toString()
            val localMedia = binding.imagePreview.getLocalMedia()
            DialogManager.wait(this@SocialCommitActivity, R.string.str_publishing.toText())
            viewModel.commitSocial(content, title, mLabelId, mLabelName, mLocation, localMedia)
        }

        // The wait dialog is dismissed on every result. Only true closes the screen, so after a
        // failure the user's input stays in place.
        viewModel.resultLiveData.observe(this) { result ->
            DialogManager.waitDismiss()
            if (result) finish()
        }
    }

    private fun initViews() {
        // The limits are 40 characters for the title and 1000 for the body. The counter strings
        // and the visibility check below repeat these numbers, so change them together.
        binding.etTitle.filters = arrayOf(InputFilter.LengthFilter(40))
        binding.tvContent.filters = arrayOf(InputFilter.LengthFilter(1000))
        binding.tvLength.text = "0".plus("/").plus(1000)

        binding.etTitle.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    binding.titleLengthView.text = "${it.length}/40"
                    // The title counter appears only when 10 or fewer characters remain. For
                    // example, 30 characters shows "30/40", while 29 keeps it hidden.
                    binding.titleLengthView.visibility =
                        if (40 - it.length <= 10) View.VISIBLE else View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.tvContent.nestedScrollingEnabled2()
        binding.tvContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    binding.tvLength.text = "${it.length}/1000"
                }
                // A body edit can flip the button, because an empty body with no images disables
                // publishing.
                monitorCommitEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Opens the topic picker with the extra "4"; the result is handled by
        // mLabelActivityLauncher.
        binding.topicRoot.reTopic.throttleClick {
            mLabelActivityLauncher.launch(
                Intent(
                    this@SocialCommitActivity, TopicChooseActivity::class.java
                ).putExtra("intent_data", "4")
            )
        }
        binding.topicRoot.ivClear.throttleClick {
            showLabel(true)
            mLabelId = null
            mLabelName = null
        }
        // mLabelName is still null at this point, so this draws the empty topic placeholder.
        showLabel(mLabelName.isNullOrEmpty())
        showLabels()
        // The current label list is passed in, and the picker's result replaces it.
        binding.labelRoot.reLabel.throttleClick {
            mLabelResultLauncher.launch(
                Intent(
                    this@SocialCommitActivity, ChoosePlatformLabelActivity::class.java
                ).putParcelableArrayListExtra("intent_data", viewModel.labelBean)
            )
        }
        binding.labelRoot.ivLabelClear.throttleClick {
            viewModel.labelBean = null
            showLabels()
            monitorCommitEnable()
        }
        // Cached weather is used only when both city and district are non-empty. Otherwise,
        // tapping the location text starts a location request.
        val weather = MMKVAppSettings.weather
        val (city, district) = weather?.city to weather?.district
        if (!city.isNullOrEmpty() && !district.isNullOrEmpty()) {
            "$city-$district".also {
                binding.tvLocation.text = it
                mLocation = it
            }
        } else {
            binding.tvLocation.throttleClick {
                LocationManager.getInstance().startLocation(this@SocialCommitActivity)
            }
        }
        // Any later weather value with both parts overwrites the shown location and mLocation.
        // This includes the value from the tap-triggered request above.
        LocationManager.getInstance().getLiveWeather().observe(this) {
            if (!it.city.isNullOrEmpty() && !it.district.isNullOrEmpty()) {
                "${it.city}-${it.district}".also { str ->
                    binding.tvLocation.text = str
                    mLocation = str
                }
            }
        }
        binding.tvRule.setUserPublishProtocol()
    }

    /**
     * Publishing needs at least one image or a non-empty body, and also at least one label. For
     * example, body "hi" with no labels stays disabled, and adding one label enables it. The title
     * and the topic are not checked.
     */
    private fun monitorCommitEnable() {
        if (binding.imagePreview.getLocalMedia().isEmpty() && binding.tvContent.text.isNullOrEmpty()) {
            binding.titleBar.tvApply.commitViewEnable(false)
            return
        }
        val enableLabel = viewModel.labelBean
        binding.titleBar.tvApply.commitViewEnable(!enableLabel.isNullOrEmpty())
    }

    override fun onResume() {
        // This runs before super.onResume on every resume. It also covers returning from the label
        // picker, whose result handler does not recheck.
        monitorCommitEnable()

        super.onResume()
    }

    /**
     * With isClear true, the row shows the placeholder text in the muted color with the enter
     * arrow. With isClear false, it shows the topic in the theme color with the clear icon; for
     * example, "Travel" becomes "#Travel#".
     */
    private fun showLabel(isClear: Boolean) {
        binding.topicRoot.tvTopic.setTextColor(if (isClear) R.color.app_main_text_color_40.toColorInt() else SkinTheme.colorPrimary())
        binding.topicRoot.tvTopic.text = if (isClear) R.string.txt_topic.toText() else "#$mLabelName#"
        binding.topicRoot.ivClear.visibility = if (!isClear) View.VISIBLE else View.GONE
        binding.topicRoot.ivEnter.visibility = if (!isClear) View.GONE else View.VISIBLE
    }

    /**
     * A null or empty list shows the add-label prompt and the enter arrow. Otherwise the names are
     * joined with ";", so names A and B show "A;B", and the clear icon replaces the arrow.
     */
    private fun showLabels() {
        val labelBinding = binding.labelRoot
        viewModel.labelBean.let {
            if (it.isNullOrEmpty()) {
                labelBinding.tvLabel.setTextColor(
                    R.color.app_main_text_color_40.toColorInt()
                )
                labelBinding.tvLabel.text = R.string.platform_add_label.toText()
            } else {
                labelBinding.tvLabel.setTextColor(SkinTheme.colorPrimary())
                labelBinding.tvLabel.text = it.joinToString(";") { bean -> bean.name.toString() }
            }
            labelBinding.ivLabelClear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            labelBinding.ivLabelEnter.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
