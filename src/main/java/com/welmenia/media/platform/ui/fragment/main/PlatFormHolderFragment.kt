/*
 * Builds a tabbed page whose tabs are platform lists chosen from the platformType argument, plus
 * search and publish buttons. The types getter maps the argument to a list of list types. init
 * reads that list once and drives the ViewPager2 adapter, the tab titles, the search extras and
 * the publish choice from the same copy. Publishing goes through withLogin. It then either opens a
 * popup for picking a type or, with a single tab, goes straight to that type's commit screen.
 */
package com.welmenia.media.platform.ui.fragment.main

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lxj.xpopup.XPopup
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformFragmentMainBinding
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformApplyCommit
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.provider.platform.startPlatformReportCommit
import com.welmenia.media.provider.platform.startPlatformSearch
import com.welmenia.media.provider.platform.startPlatformSocial
import com.welmenia.media.provider.platform.startPlatformSocialCommit
import com.welmenia.media.style.ui.popup.PlatformPublishPopup
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.theme.SkinTheme

/**
 * 底部导航的诉求爆料页：platformType 4 诉求+爆料，7 爆料，8 圈子
 */
class PlatFormHolderFragment : BaseFragment(R.layout.platform_fragment_main) {

    private val binding by viewBinding<PlatformFragmentMainBinding>()

    /** 各页的列表类型：1 诉求、2 爆料、3 圈子 */
    private val types: List<Int>
        get() = when (arguments?.getInt("platformType")) {
            // Any value other than 7 or 8, including a missing argument, falls to the else branch
            // and yields two tabs, types 1 and 2.
            7 -> listOf(2)
            8 -> listOf(3)
            else -> listOf(1, 2)
        }

    override fun init() {
        binding.titleRoot.setSystemPadding()
        binding.tvTitle.text = arguments?.getString("jumpTitle")
        // Reads the getter once, since each access builds a new list from the arguments; every
        // lambda below captures this single copy.
        val types = types
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = types.size
            // The fragment is picked by list type, not by position; for platformType 7, position 0
            // maps to type 2 and a report list.
            override fun createFragment(position: Int): Fragment = when (types[position]) {
                1 -> startPlatformApply { }
                2 -> startPlatformReport { }
                else -> startPlatformSocial { }
            }
        }
        // The tab strip is hidden when there is only one list, as with platformType 7 or 8.
        binding.tabLayout.isVisible = types.size > 1
        binding.tabLayout.setViewPager(binding.viewPager2, types.map { typeName(it) }.toTypedArray())
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())

        binding.ivSearch.throttleClick {
            startPlatformSearch {
                // Tells search whether several types are shown and which type the selected tab
                // holds; with types [1, 2] and the second tab selected it sends true and 2.
                withBoolean("is_search_window", types.size > 1)
                withInt("search_to_type", types[binding.viewPager2.currentItem])
            }
        }
        binding.ivPublish.throttleClick {
            withLogin(context) {
                when {
                    // With two or more types, a popup anchored to the publish button lets the user
                    // choose and passes that type to publish; with one type, as for platformType
                    // 8, publish(3) runs directly.
                    types.size > 1 -> XPopup.Builder(context)
                        .atView(binding.ivPublish)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(PlatformPublishPopup(requireContext()) { publish(it) })
                        .show()

                    else -> publish(types[0])
                }
            }
        }
    }

    /**
     * Types 1 and 2 get their own titles; every other value, including 3, uses the social title.
     */
    private fun typeName(type: Int) = when (type) {
        1 -> toText(R.string.platform_apply)
        2 -> toText(R.string.txt_report_text)
        else -> toText(R.string.platform_social)
    }

    /**
     * Uses the same mapping as createFragment: any type that is not 1 or 2 opens the social commit
     * screen.
     */
    private fun publish(type: Int) {
        when (type) {
            1 -> startPlatformApplyCommit()
            2 -> startPlatformReportCommit()
            else -> startPlatformSocialCommit()
        }
    }
}
