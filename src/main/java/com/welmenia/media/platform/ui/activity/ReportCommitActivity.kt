/*
 * Builds a screen for composing and publishing a report post with text, images, an optional topic,
 * column labels and a location. onCreate sets up the title bar and calls initViews to wire the
 * inputs. The publish click shows a wait dialog and passes everything to
 * CommitViewModel.commitReport, and resultLiveData then dismisses the dialog and closes the screen
 * on success. Topic and label choices come back through two activity-result launchers, which store
 * the picked values, redraw their rows and re-check the publish button through
 * monitorCommitEnable. The location text comes from stored weather settings or later from
 * LocationManager's live weather.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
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
import com.welmenia.media.platform.ui.view.ImagePreview
import com.welmenia.media.platform.viewmodels.CommitViewModel
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.extensions.setUserPublishProtocol
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.platform.databinding.PlatformReportCommitBinding

@PageTypeWhitelist
class ReportCommitActivity : BaseCommitActivity(R.layout.platform_report_commit) {

    override val imagePreview: ImagePreview
        get() = binding.imagePreview

    private val viewModel: CommitViewModel by viewModels()
    private val binding: PlatformReportCommitBinding by viewBinding()

    /**
     * Holds "city-district" text sent with the report; stays null unless some source supplies both
     * a city and a district.
     */
    private var mLocation: String? = null

    @JvmField
    var mLabelId: String? = null

    @JvmField
    var mLabelName: String? = null

    /**
     * 话题回传
     */
    private val mLabelActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The topic picker returns its id and title under these extras, and they are later
                // passed to commitReport as the topic.
                mLabelId = result.data?.getStringExtra("intent_id")
                mLabelName = result.data?.getStringExtra("intent_title")
                showLabel(false)
                monitorCommitEnable()
            }
        }

    /**
     * 标签回传
     */
    private val mLabelResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Replaces the whole label list; if the extra is missing this becomes null, so the
                // row shows its placeholder and publishing stays disabled.
                viewModel.labelBean = result.data?.getParcelableArrayListExtra("intent_data")
                showLabels()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fixAndroidBug5497()

        showTitleBarLightCompat(binding.titleRoot)
        binding.titleBar.ivBack.throttleClick { finish() }
        binding.titleBar.tvTopTitle.text =
            toText(R.string.txt_publish_report) + toText(R.string.txt_report_text)
        binding.topicRoot.ivTopic.imageTintListCompat()
        binding.labelRoot.ivLabel.imageTintListCompat()
        // Publishing starts disabled until monitorCommitEnable finds content plus at least one
        // label.
        binding.titleBar.tvApply.commitViewEnable(false)
        initViews()

        binding.titleBar.tvApply.throttleClick {
            val content = binding.tvContent.text.toString()
            val anonymous = binding.anonymous.isChecked
            // 获取选择图片
            val localMedia = binding.imagePreview.getLocalMedia()
            // The dialog is dismissed in the resultLiveData observer whatever the outcome.
            DialogManager.wait(this@ReportCommitActivity, toText(R.string.str_publishing))
            viewModel.commitReport(content, anonymous, mLabelId, mLabelName, mLocation, localMedia)
        }

        viewModel.resultLiveData.observe(this) {
            DialogManager.waitDismiss()
            // On false the screen stays open with its input intact, so the user can try again.
            if (it) {
                finish()
            }
        }
    }


    private fun initViews() {
        //内容
        binding.apply {
            // The 2000-character cap and the counter text use separate literals, so both must
            // change together.
            tvContent.filters = arrayOf(InputFilter.LengthFilter(2000))
            tvLength.text = "0/${2000}"
            tvContent.nestedScrollingEnabled2()

            (tvContent as TextView).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Typing 15 characters, for example, shows "15/2000".
                    s?.let { tvLength.text = "${s.length}/${2000}" }
                    // Re-checks the button on every text edit, since text alone can satisfy the
                    // content rule.
                    monitorCommitEnable()
                }
            })
        }

        binding.topicRoot.apply {
            reTopic.throttleClick {
                mLabelActivityLauncher.launch(
                    Intent(this@ReportCommitActivity, TopicChooseActivity::class.java).apply {
                        putExtra("intent_data", "3")
                    }
                )
            }
            // Resets the row to its placeholder, then drops the topic so commitReport receives
            // null id and name.
            ivClear.throttleClick {
                showLabel(true)
                mLabelId = null
                mLabelName = null
            }
        }
        // mLabelName is public and starts null, so the topic row shows its placeholder unless a
        // name was set before this runs.
        showLabel(mLabelName.isNullOrEmpty())
        showLabels()

        binding.labelRoot.apply {
            reLabel.throttleClick {
                mLabelResultLauncher.launch(
                    Intent(this@ReportCommitActivity, ChoosePlatformLabelActivity::class.java).apply {
                        // Hands the current selection to the label picker, which returns the new
                        // list under the same extra key.
                        putParcelableArrayListExtra("intent_data", viewModel.labelBean)
                    }
                )
            }
            ivLabelClear.throttleClick {
                viewModel.labelBean = null
                showLabels()
                monitorCommitEnable()
            }
        }

        val weather = MMKVAppSettings.weather
        // Needs both parts; a city with an empty district falls through to tap-to-locate.
        if (!(weather?.city.isNullOrEmpty() || weather?.district.isNullOrEmpty())) {

            val text = "${weather?.city}-${weather?.district}"

            binding.tvLocation.text = text
            mLocation = text
        } else {
            // The location result arrives through the live-weather observer below, not through
            // this call.
            binding.tvLocation.throttleClick { LocationManager.getInstance().startLocation(this@ReportCommitActivity) }
        }

        // Overwrites the location whenever live weather has both parts, even if stored weather
        // already filled it.
        LocationManager.getInstance().getLiveWeather().observe(this) { mWeatherLiveModel ->
            if (!(mWeatherLiveModel.city.isNullOrEmpty() || mWeatherLiveModel.district.isNullOrEmpty())) {
                val text = "${mWeatherLiveModel.city}-${mWeatherLiveModel.district}"
                binding.tvLocation.text = text
                mLocation = text
            }
        }

        binding.anonymous.setCheckedColor(SkinTheme.colorPrimary())

        binding.tvRule.setUserPublishProtocol()
    }


    private fun monitorCommitEnable() {

        // Enabled only when there is an image or text and at least one label; text "hi" with no
        // labels gives false, and adding one label gives true.
        val enableCommit =
            (binding.imagePreview.getLocalMedia().isEmpty() && binding.tvContent.text.isNullOrEmpty()).not() && viewModel.labelBean.isNullOrEmpty()
                .not()
        binding.titleBar.tvApply.commitViewEnable(enableCommit)
    }

    override fun onResume() {
        // Re-checked on each resume so state changed while another screen was in front shows
        // before the user can tap publish.
        monitorCommitEnable()
        super.onResume()
    }

    /**
     * isClear true shows the grey placeholder and the enter arrow; false shows "#name#" in the
     * theme color with a clear icon, for example "#News#" for the name News.
     */
    private fun showLabel(isClear: Boolean) {
        binding.topicRoot.apply {
            // 话题
            tvTopic.setTextColor(if (isClear) toColorInt(R.color.app_main_text_color_40) else SkinTheme.colorPrimary())
            tvTopic.text = if (isClear) toText(R.string.txt_topic) else "#$mLabelName#"
            ivClear.isVisible = !isClear
            ivEnter.isVisible = isClear
        }
    }

    /**
     * 栏目标签
     */
    private fun showLabels() {
        binding.labelRoot.apply {
            if (viewModel.labelBean.isNullOrEmpty()) {
                tvLabel.setTextColor(toColorInt(R.color.app_main_text_color_40))
                tvLabel.text = toText(R.string.platform_add_label)
            } else {
                tvLabel.setTextColor(SkinTheme.colorPrimary())
                // Label names A and B display as "A;B".
                tvLabel.text = viewModel.labelBean?.joinToString(";") { it.name }
            }
            // The clear and enter icons swap, so exactly one of them is visible.
            ivLabelClear.isVisible = !viewModel.labelBean.isNullOrEmpty()
            ivLabelEnter.isVisible = viewModel.labelBean.isNullOrEmpty()
        }
    }
}
