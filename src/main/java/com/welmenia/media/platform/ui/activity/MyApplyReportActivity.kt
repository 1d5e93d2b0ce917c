/*
 * Shows the current user's appeals and reports as two tabs over a ViewPager2. Both fragments come
 * from router helpers with isMine true and isClicked false. The tab strip is bound to the pager
 * with two titles whose order must match the pager positions, and its indicator and selected text
 * use the skin's primary colour.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.therouter.router.Navigator
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformActivityMyApplyReportBinding
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.theme.SkinTheme

/**
 * 我的发布：我的诉求、我的爆料
 */
class MyApplyReportActivity : BaseActivity(R.layout.platform_activity_my_apply_report) {

    private val binding: PlatformActivityMyApplyReportBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.platform_my_publish, title = intent.getStringExtra("jumpTitle"))
        // The item count is fixed at 2, and FragmentStateAdapter calls createFragment lazily for
        // each position as it is needed.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment {
                // Both tabs receive the same router arguments, so the two lists differ only in
                // which helper builds them.
                val block: Navigator.() -> Unit = {
                    withBoolean("isMine", true)
                    withBoolean("isClicked", false)
                }
                // Position 0 is the appeal list and any other position is the report list.
                return if (position == 0) startPlatformApply(block) else startPlatformReport(block)
            }
        }
        // Title order has to follow createFragment's positions: appeals first, then reports.
        binding.tabLayout.setViewPager(
            binding.viewPager2,
            arrayOf(toText(R.string.platform_my_apply), toText(R.string.platform_my_report))
        )
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
    }
}
