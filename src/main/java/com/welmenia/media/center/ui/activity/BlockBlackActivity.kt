/*
 * Shows the block list as two ViewPager2 pages, one BlackBlockFragment per entry of tabs. The tab
 * strip is bound to the pager and tinted with the skin's primary color. The title comes from
 * setTitleCompat with a string resource and the jumpTitle extra.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityHistoryBinding
import com.welmenia.media.center.ui.fragment.BlackBlockFragment
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.theme.SkinTheme

/**
 * 黑名单管理：拉黑用户("1")、屏蔽用户("2")两页
 */
class BlockBlackActivity : BaseActivity(R.layout.center_activity_history) {

    private val binding: CenterActivityHistoryBinding by viewBinding()

    /**
     * Each pair holds the type code passed to BlackBlockFragment.create and its tab title; list
     * order is page order.
     */
    private val tabs = listOf(
        "1" to R.string.center2_black_users,
        "2" to R.string.center2_shield_users,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center2_block, intent.getStringExtra("jumpTitle"))
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            // FragmentStateAdapter creates pages on demand and may recreate them, so each page is
            // built only from the type code at its position.
            override fun createFragment(position: Int): Fragment = BlackBlockFragment.create(tabs[position].first)
        }
        // The title array is built from the same tabs list, so tab titles and pages stay aligned
        // by index.
        binding.tabLayout.setViewPager(binding.viewPager2, Array(tabs.size) { toText(tabs[it].second) })
    }
}
