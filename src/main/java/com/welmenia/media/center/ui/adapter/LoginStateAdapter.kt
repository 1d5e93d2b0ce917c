/*
 * Feeds a ViewPager2 from a fixed list of fragment instances. The page count is the list size, and
 * each position returns the instance already in the list.
 */
package com.welmenia.media.center.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.base.BaseFragment

class LoginStateAdapter (fragment: Fragment, val list: List<BaseFragment>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
