/*
 * Builds the ViewPager2 adapter for CollectActivity: one page per entry of activity.tabs, each a
 * HistoryListFragment for that tab's type in collection mode.
 */
package com.welmenia.media.center.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.center.ui.fragment.HistoryListFragment

/**
 * 我的收藏的分页：按 tabs 的顺序每个内容类型一页
 */
internal fun collectAdapter(activity: CollectActivity) = object : FragmentStateAdapter(activity) {
    override fun getItemCount() = activity.tabs.size

    override fun createFragment(position: Int): Fragment =
        HistoryListFragment.create(activity.tabs[position].type, true)
}
