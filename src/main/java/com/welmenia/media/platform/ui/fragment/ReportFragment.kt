/*
 * Runs the shared platform list as type 2, with a ReportAdapter that also receives the view
 * lifecycle, isClicked and isMine.
 */
package com.welmenia.media.platform.ui.fragment

import com.welmenia.media.platform.ui.adapter.ReportAdapter

/**
 * 爆料列表
 */
class ReportFragment : PlatformListFragment() {
    override val type = 2

    override fun createAdapter() = ReportAdapter(requireActivity(), viewLifecycleOwner.lifecycle, isClicked, isMine)
}
