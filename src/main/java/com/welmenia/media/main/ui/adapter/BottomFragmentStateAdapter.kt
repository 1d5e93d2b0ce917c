/*
 * Builds one fragment per bottom tab when constructed, choosing the destination from each tab's
 * jumpContentType, and hands them to ViewPager2 by position. Tab order is page order. Most
 * destinations get the shared jumpId, jumpTitle and isStartUp extras through applyTracker; the web
 * tab gets its values as direct arguments instead.
 */
package com.welmenia.media.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.provider.center.startCenterMain
import com.welmenia.media.provider.news.startColumn
import com.welmenia.media.provider.news.startMediaFansGroup
import com.welmenia.media.provider.platform.startPlatformMain
import com.welmenia.media.provider.service.startServerMain
import com.welmenia.media.provider.style.startUndefined
import com.welmenia.media.provider.video.startTikTokFragment
import com.welmenia.media.style.common.startCommonWebFragment
import com.welmenia.media.style.model.BottomTabModel
import com.therouter.router.Navigator

/**
 * 描述：首页底部 Fragment 页面
 */
class BottomFragmentStateAdapter(activity: FragmentActivity, private val tabs: List<BottomTabModel>) : FragmentStateAdapter(activity) {
    /**
     * Filled once in init; index i holds the page for tabs[i].
     */
    val fragments: MutableList<Fragment> = mutableListOf()

    init {
        // Codes "4", "7" and "8" all open the platform page, passing the code as platformType. An
        // unknown code gets startUndefined, so the list still has one page per tab.
        tabs.forEach { model ->
            val fragment = when (model.jumpContentType) {
                "1" -> startColumn {
                    // Here the navigator arrives as the lambda parameter it, not as the receiver
                    // this used by most other branches.
                    applyTracker(it, model) {
                        withString("columnId", model.jumpId)
                        withParcelable("bottom_column", model)
                    }
                }
                "2" -> startCenterMain {
                    applyTracker(this, model)
                }

                "3" -> startTikTokFragment {
                    applyTracker(this, model)
                }

                "4" -> startPlatformMain {
                    applyTracker(this, model) {
                        withInt("platformType", 4)
                    }
                }

                "5" -> startServerMain {
                    applyTracker(this, model) {
                        withBoolean("isTab", true)
                    }
                }

                "6" -> startCommonWebFragment(model.jumpUrl, jumpId = model.jumpId, jumpTitle = model.title, isBottomNavigation = true)

                "7" -> startPlatformMain {
                    applyTracker(this, model) {
                        withInt("platformType", 7)
                    }
                }
                "8" -> startPlatformMain {
                    applyTracker(this, model) {
                        withInt("platformType", 8)
                    }
                }
                "9" -> startMediaFansGroup {
                    applyTracker(it, model) {
                        withBoolean("isTab", true)
                    }
                }
                else -> startUndefined()
            }
            fragments += fragment
        }
    }

    /**
     * 传递底部导航的跟踪参数
     */
    private fun applyTracker(navigator: Navigator, bottomTabModel: BottomTabModel, block: Navigator.() -> Unit = {}) {
        // The three shared extras are set before block runs, so tab-specific extras are added
        // after them.
        navigator.withString("jumpId", bottomTabModel.jumpId)
        navigator.withString("jumpTitle", bottomTabModel.title)
        navigator.withBoolean("isStartUp", bottomTabModel.isStartUp)
        block(navigator)
    }

    override fun getItemCount() = fragments.size

    /**
     * Returns the instance that was built in init rather than creating a new one.
     */
    override fun createFragment(position: Int) = fragments[position]

}
