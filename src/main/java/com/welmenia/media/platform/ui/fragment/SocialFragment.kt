/*
 * Runs the shared platform list as type 3 with a SocialAdapter. Besides isClicked and isMine, it
 * reads showLocation and showInteraction, each true when the key or the whole arguments bundle is
 * missing.
 */
package com.welmenia.media.platform.ui.fragment

import com.welmenia.media.platform.ui.adapter.SocialAdapter

/**
 * 圈子列表；showLocation、showInteraction 默认显示
 */
class SocialFragment : PlatformListFragment() {
    override val type = 3

    override fun createAdapter() = SocialAdapter(
        requireActivity(),
        viewLifecycleOwner.lifecycle,
        isClicked,
        isMine,
        arguments?.getBoolean("showLocation", true) ?: true,
        arguments?.getBoolean("showInteraction", true) ?: true
    )
}
