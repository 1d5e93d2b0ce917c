/*
 * Shows the message center as a ViewPager2 of MessageCenterFragment pages, one per message type in
 * tabs. The tab strip is tinted with the skin's primary color. The right title-bar icon opens
 * message settings.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityHistoryBinding
import com.welmenia.media.center.ui.fragment.MessageCenterFragment
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.provider.center.startMessageSetting
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

/**
 * 消息中心：按消息类型分页，标题栏右侧进入消息设置（一键已读、一键清空）
 */
class MessageCenterActivity : BaseActivity(R.layout.center_activity_history) {

    private val binding: CenterActivityHistoryBinding by viewBinding()

    /**
     * 消息类型与标题：4 系统通知、1 诉求、2 爆料、5 帖子
     */
    private val tabs = listOf(
        4 to toText(R.string.center2_message_system),
        1 to toText(R.string.center2_message_apply),
        2 to toText(R.string.txt_report_text),
        5 to ResourcesCompat.postingString(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center2_message_center, intent.getStringExtra("jumpTitle"))
        // setRightIcon returns the bar, so the listener chains onto it; the tap only calls
        // startMessageSetting.
        binding.titleBar.setRightIcon(R.mipmap.icon_mine_site_black).setOnRightListener { startMessageSetting() }
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            // Each page gets only its type code; for example, position 1 creates the page for type
            // 1.
            override fun createFragment(position: Int): Fragment = MessageCenterFragment.create(tabs[position].first)
        }
        // Unlike the other tab screens, titles here are already strings, because the last one
        // comes from ResourcesCompat.postingString rather than a resource id.
        binding.tabLayout.setViewPager(binding.viewPager2, Array(tabs.size) { tabs[it].second })
    }
}
