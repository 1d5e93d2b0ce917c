/*
 * Thin helpers for making fragments and placing them in a container: arguments go into a Bundle, a
 * router path becomes a fragment instance, and add or replace hand the receiving FragmentManager
 * to FragmentUtils.
 */
package com.welmenia.media.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.FragmentUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * Any existing arguments bundle is replaced, not merged, and apply returns the same fragment so
 * the call chains after a constructor.
 */
fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>) = apply {
    arguments = bundleOf(*params)
}

inline fun <reified T : Fragment> startFragment(
    path: String, builder: Navigator.() -> Unit
): T = TheRouter.build(path).apply(builder).createFragment()!!

inline fun FragmentManager.replace(
    destFragment: Fragment, containerId: Int, isAddStack: Boolean = false
) {
    FragmentUtils.replace(this, destFragment, containerId, isAddStack)
}

inline fun FragmentManager.add(
    destFragment: Fragment, containerId: Int, isHide: Boolean = false, isAddStack: Boolean = false
) {
    FragmentUtils.add(this, destFragment, containerId, isHide, isAddStack)
}
