/*
 * Shows a titled screen whose body is the fragment returned by startPlatformReport, placed into
 * the container view.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformActivityCenterReportBinding
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.style.base.BaseActivity

class CenterReportActivity : BaseActivity(R.layout.platform_activity_center_report) {
    private val binding: PlatformActivityCenterReportBinding by viewBinding()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reports = toText(R.string.txt_report_text)
        showTitleBarLightCompat(binding.titleBar)
        // The title joins the news string and the report string with no separator between them.
        setTitleCompat(binding.titleBar, title = getString(R.string.txt_news) + reports)
        // replace swaps out whatever fragment already sits in R.id.container.
        FragmentUtils.replace(supportFragmentManager, startPlatformReport { }, R.id.container)
    }
}
