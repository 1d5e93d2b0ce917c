/*
 * Runs the shared platform list as list type 1, supplying an ApplyAdapter built from the host
 * activity and the isClicked and isMine arguments.
 */
package com.welmenia.media.platform.ui.fragment

import com.welmenia.media.platform.ui.adapter.ApplyAdapter

/**
 * 诉求列表
 */
class ApplyFragment : PlatformListFragment() {
    override val type = 1

    override fun createAdapter() = ApplyAdapter(requireActivity(), isClicked, isMine)
}
