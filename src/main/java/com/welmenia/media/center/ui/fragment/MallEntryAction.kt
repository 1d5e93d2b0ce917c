package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.provider.mall.startMallMain

/**
 * Opens the mall main screen, passing the captured personal-center items on through
 * MallMainNavigatorBlock.
 */
internal class MallEntryAction(private val items: List<PersonalCenterModel>) : () -> Unit {
    override fun invoke() {
        startMallMain(MallMainNavigatorBlock(items))
    }
}
