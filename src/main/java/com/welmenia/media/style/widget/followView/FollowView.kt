/*
 * Shows a follow button whose background and text both come from one Boolean, stored in isFollow
 * and drawn by changeState.
 */
package com.welmenia.media.style.widget.followView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.LayoutFollowViewBinding
import com.welmenia.media.style.extensions.setBackgroundStatus

class FollowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var isFollow: Boolean = false

    private val binding = LayoutFollowViewBinding.inflate(context.layoutInflater, this, true)

    init {
        // In the layout editor the initial state is not drawn.
        if (!isInEditMode) {
            changeState()
        }
    }

    fun setFollowState(isFollowed: Boolean) {
        this.isFollow = isFollowed
        // isFollow changes at once, so getFollowState returns the new value before the redraw
        // posted to the view's message queue runs.
        post {
            changeState()
        }
    }

    fun getFollowState(): Boolean = isFollow

    private fun changeState() {
        // Passes true to setBackgroundStatus when not followed.
        binding.root.setBackgroundStatus(!isFollow)
        binding.root.text = (if (isFollow) R.string.txt_focused else R.string.txt_focus).toText()
    }

}
