/*
 * Shows one help record read from the BUNDLE_HELP_MODEL Parcelable extra. The title is shown as
 * plain text and the content is rendered from HTML in compact mode. If the extra is missing, the
 * title is null and the content is an empty string.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.text.HtmlCompat
import com.welmenia.media.center.BUNDLE_HELP_MODEL
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityHelpDetailBinding
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity

/**
 * 帮助详情：问题标题与解答（解答为 HTML 文本）
 */
class HelpDetailActivity : BaseActivity(R.layout.center_activity_help_detail) {

    private val binding: CenterActivityHelpDetailBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center2_help_detail)
        // IntentCompat does the typed Parcelable lookup across API levels and yields null when the
        // extra is absent.
        val model = IntentCompat.getParcelableExtra(intent, BUNDLE_HELP_MODEL, HelpCenterModel.Record::class.java)
        binding.tvTitle.text = model?.title
        binding.tvContent.text = HtmlCompat.fromHtml(model?.content.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
