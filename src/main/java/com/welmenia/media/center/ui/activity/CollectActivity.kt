/*
 * Shows the user's saved items, with one tab per content type, each backed by a ViewPager2 page.
 * The tabs list fixes the order and titles of the tabs, and collectAdapter supplies the pages.
 * jumpTitle is passed to setTitleCompat together with the title bar.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityHistoryBinding
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.toolbar.TitleBar

@PageWhitelist
@PageTypeWhitelist
class CollectActivity : BaseActivity(R.layout.center_activity_history) {
    /**
     * Pairs a numeric content-type code with the label shown on its tab.
     */
    data class TabItem(
        val type: Int,
        val title: String,
    )

    /**
     * Exposed as a plain public field so that it can be assigned from outside before onCreate
     * reads it.
     */
    @JvmField
    var jumpTitle: String? = null
    private val binding: CenterActivityHistoryBinding by viewBinding()
    /**
     * List order is tab order, so the video tab (type 2) comes first, even though news has the
     * lower code 1.
     */
    internal val tabs: List<TabItem> = listOf(
        TabItem(
            title = toText(R.string.center_video),
            type = 2,
        ),
        TabItem(
            title = toText(R.string.center_news),
            type = 1,
        ),
        TabItem(
            title = toText(R.string.center_live),
            type = 3,
        ),
        TabItem(
            title = toText(R.string.str_topic),
            type = 15,
        ),
        TabItem(
            title = toText(R.string.str_music_audio),
            type = 32,
        ),
        TabItem(
            title = toText(R.string.str_music_radio),
            type = 33,
        ),
        TabItem(
            title = toText(R.string.str_music_album),
            type = 34,
        ),
    )

    val titleBar: TitleBar
        get() = binding.titleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(titleBar = binding.titleBar, jumpTitle = jumpTitle)
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        // -1 is ViewPager2's default offscreen page limit, so no extra pages are kept beyond its
        // standard behaviour.
        binding.viewPager2.offscreenPageLimit = -1
        binding.viewPager2.adapter = collectAdapter(this)
        // Tab i is labelled tabs[i].title, so the adapter's page order must follow the tabs list.
        binding.tabLayout.setViewPager(binding.viewPager2, Array(tabs.size) {
            tabs[it].title
        })
    }
}
