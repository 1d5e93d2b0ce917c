/*
 * Lets the user pick platform labels from a required list and an optional list, then returns the
 * picked ones to the caller. onCreate reads earlier choices from the "intent_data" extra, and
 * convertData marks matching entries as checked. initView then shows both lists. Confirm returns
 * the checked entries under the same key with RESULT_OK, and back finishes without a result.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.commitViewEnable
import com.welmenia.media.platform.databinding.PlatformActivityChooseLabelBinding
import com.welmenia.media.platform.ui.adapter.PlatformLabelAdapter
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.optionalLabels as labelsOptional
import com.welmenia.media.style.extensions.requiredLabels as labelsRequired
import com.welmenia.media.style.model.PlatformLabelBean

class ChoosePlatformLabelActivity : BaseActivity(R.layout.platform_activity_choose_label) {

    private val binding: PlatformActivityChooseLabelBinding by viewBinding()
    /**
     * Null when the caller passed no labels, which convertData treats as the default case.
     */
    private var labelBean: ArrayList<PlatformLabelBean>? = null

    /**
     * The checked flags on these entries hold the selection itself: convertData sets them, the
     * adapter callback reads them and confirm collects them.
     */
    val requiredLabels: List<PlatformLabelBean> = labelsRequired

    private val optionalLabels: List<PlatformLabelBean> = labelsOptional

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        labelBean = intent.getParcelableArrayListExtra<PlatformLabelBean>("intent_data")

        // Runs before initView so the submitted lists already carry the incoming selection.
        convertData()

        initView()
    }

    private fun initView() {

        showTitleBarLightCompat(binding.titleRoot)

        binding.titleBar.ivBack.throttleClick { finish() }

        binding.titleBar.tvTopTitle.text = R.string.platform_choose_label.toText()
        binding.titleBar.tvApply.text = R.string.confirm.toText()

        binding.titleBar.tvApply.commitViewEnable(true)

        // Required entries come first, so required A checked, B unchecked and optional C checked
        // give [A, C].
        binding.titleBar.tvApply.throttleClick {
            val resultData = ArrayList<PlatformLabelBean>()
            requiredLabels.forEach {
                if (it.checked) resultData.add(it)
            }

            optionalLabels.forEach {
                if (it.checked) resultData.add(it)
            }

            val intent = Intent()
            intent.putParcelableArrayListExtra("intent_data",resultData)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

        binding.tvBold1.setTypeface(binding.tvBold1.typeface, Typeface.BOLD)
        binding.tvBold2.setTypeface(binding.tvBold1.typeface, Typeface.BOLD)


        binding.recRequired.layoutManager = LinearLayoutManager(this)
        // On each change in the required list, confirm is enabled only while at least one required
        // label is checked.
        binding.recRequired.adapter = PlatformLabelAdapter {
            binding.titleBar.tvApply.commitViewEnable(requiredLabels.any { it.checked })
        }.apply { submitList(requiredLabels) }

        binding.recOptional.layoutManager = LinearLayoutManager(this)
        // The callback is empty, so changes in the optional list never affect the confirm button.
        binding.recOptional.adapter = PlatformLabelAdapter {
        }.apply { submitList(optionalLabels) }
    }

    private fun convertData(){
        if (null != labelBean) {
            // Labels are matched by id only, so an incoming label found in neither list is
            // ignored.
            labelBean!!.forEach { first->
                requiredLabels.find { it.id == first.id }?.let { it.checked = true }
                optionalLabels.find { it.id == first.id }?.let { it.checked = true }
            }
        } else {
            // 未传入已选标签时,默认选中第五个必选标签
            requiredLabels[4].checked = true
        }
    }
}
