/*
 * No-argument callback that starts the comments route and passes it a MyCommentsNavigatorBlock
 * built from the same item list.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.provider.center.startMyComments

internal class MyCommentsLauncher(
    private val items: List<PersonalCenterModel>,
) : () -> Unit {
    override fun invoke() {
        startMyComments(MyCommentsNavigatorBlock(items))
    }
}
