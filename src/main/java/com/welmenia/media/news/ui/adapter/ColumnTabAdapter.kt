/*
 * A ViewPager adapter over a fixed list of ready-made fragments, hosted by the child fragment
 * manager of the given fragment.
 */
package com.welmenia.media.news.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 栏目导航的 ViewPager 适配器，只有当前页进入 resume，子页面首次可见时懒加载
 */
class ColumnTabAdapter(fragment: Fragment, private val fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragments.size

    /**
     * Returns the existing instance at that index, so the list must not change size while the
     * pager uses it.
     */
    override fun getItem(position: Int) = fragments[position]
}
