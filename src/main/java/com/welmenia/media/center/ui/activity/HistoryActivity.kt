/*
 * Shows browsing history as a ViewPager2 of HistoryListFragment pages, one per content type in
 * tabs. The tab strip is bound to the pager and tinted with the skin's primary color. The titleBar
 * property exposes the bound title bar outside the activity. The title comes from setTitleCompat
 * with a string resource and the jumpTitle extra.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityHistoryBinding
import com.welmenia.media.center.ui.fragment.HistoryListFragment
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.toolbar.TitleBar

/**
 * 浏览历史：与我的收藏相同的内容类型分页，标题取路由参数 jumpTitle
 */
@PageWhitelist
@PageTypeWhitelist
class HistoryActivity : BaseActivity(R.layout.center_activity_history) {

    private val binding: CenterActivityHistoryBinding by viewBinding()

    /**
     * 内容类型与标题，顺序即分页顺序
     */
    private val tabs = listOf(
        2 to R.string.center_video,
        1 to R.string.center_news,
        3 to R.string.center_live,
        15 to R.string.str_topic,
        32 to R.string.str_music_audio,
        33 to R.string.str_music_radio,
        34 to R.string.str_music_album,
    )

    /**
     * Reads through binding on every access, so it is usable only once the view is bound.
     */
    val titleBar: TitleBar
        get() = binding.titleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center2_history, intent.getStringExtra("jumpTitle"))
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            override fun createFragment(position: Int): Fragment =
                HistoryListFragment.create(tabs[position].first, false)
        }
        // Titles come from the same tabs list, so tab index and page index always match.
        binding.tabLayout.setViewPager(binding.viewPager2, Array(tabs.size) { toText(tabs[it].second) })
    }
}
