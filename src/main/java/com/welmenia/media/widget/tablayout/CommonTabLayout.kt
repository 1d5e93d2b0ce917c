/*
 * Builds a tab bar from a list of tab entities and can switch fragments inside a container view.
 * The fragment-aware setTabData keeps the manager, the container id and the fragment list. It adds
 * any fragments not yet added, builds the tabs, then shows the fragment for the current tab. After
 * that, each tab change goes through onCurrentTabChanged to showFragment.
 */
package com.welmenia.media.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welmenia.media.widget.tablayout.listener.CustomTabEntity

/**
 * 按数据生成的 Tab 栏，可在容器中切换对应 Fragment
 */
class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabLayout(context, attrs, defStyleAttr) {

    private var fragmentManager: FragmentManager? = null
    private var containerId = 0
    private var fragments: List<Fragment> = emptyList()

    fun setTabData(tabs: List<CustomTabEntity>?) {
        val data = tabs ?: emptyList()
        // For each title view, the callback finds its entity by view identity and sets the
        // selected or unselected icon; a view that matches no index is left unchanged.
        setTabs(data.map { it.tabTitle }) { title, selected ->
            val tab = data.getOrNull(indexOfTitle(title)) ?: return@setTabs
            val icon = if (selected) tab.tabSelectedIcon else tab.tabUnselectedIcon
            // A zero icon id clears the top drawable.
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, if (icon != 0) ContextCompat.getDrawable(context, icon) else null, null, null
            )
        }
    }

    /** Tab 切换时在 containerId 中显示对应的 Fragment */
    fun setTabData(
        tabs: List<CustomTabEntity>?,
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        fragments: List<Fragment>?
    ) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
        this.fragments = fragments ?: emptyList()
        fragmentManager.beginTransaction().apply {
            // Skipping fragments that are already added avoids adding the same fragment twice.
            this@CommonTabLayout.fragments.forEach { if (!it.isAdded) add(containerId, it) }
        }.commitNowAllowingStateLoss()
        setTabData(tabs)
        showFragment(currentTab)
    }

    private fun indexOfTitle(title: android.widget.TextView): Int =
        (0 until tabCount).firstOrNull { getTitleView(it) === title } ?: -1

    private fun showFragment(position: Int) {
        // The fragment-aware setTabData must run first; until then, or with an empty list, tab
        // changes switch no fragments.
        val manager = fragmentManager ?: return
        if (fragments.isEmpty()) return
        manager.beginTransaction().apply {
            // With three fragments and position 1, fragment 1 is shown and 0 and 2 are hidden; a
            // position past the end hides all of them.
            fragments.forEachIndexed { index, fragment -> if (index == position) show(fragment) else hide(fragment) }
        }.commitAllowingStateLoss()
    }

    override fun onCurrentTabChanged(position: Int, smoothScroll: Boolean) = showFragment(position)
}
