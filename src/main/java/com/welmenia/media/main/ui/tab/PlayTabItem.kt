/*
 * Tab view that shows the column's cover image with a playing animation driven by music player
 * state. initialize stores the model. setChecked applies the theme colours, loads the cover and
 * hooks the animation to play-state changes.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import android.util.AttributeSet
import com.welmenia.media.extensions.activity
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainPlayTabItemBinding
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.widget.BaseNavTabItem

/**
 * 带有播放流的Tab
 */
internal class PlayTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseNavTabItem(context, attrs, defStyle) {

    private val binding = MainPlayTabItemBinding.inflate(context.layoutInflater, this)

    private var tabModel: BottomTabModel? = null

    /**
     * Tab的初始化
     */
    fun initialize(tab: BottomTabModel) {
        // Call before setChecked, which reads coverUrl from this model.
        tabModel = tab
    }

    override fun setChecked(checked: Boolean, isAdaptTheme: Boolean) {
        binding.run {
            divider.setBackgroundResource(if (isAdaptTheme) R.color.color_tiktok_navigation else R.color.window_background)
            rootView.background = (if (isAdaptTheme) R.color.color_tiktok_navigation else R.color.white).toDrawable()

            icon.loadImage(tabModel?.coverUrl) { }
            // Rewinding to frame 0 puts the animation at its start before the listener decides
            // whether to play it.
            ivPlaying.frame = 0
            context.activity?.run {
                // Registered through the hosting activity on every setChecked call, and only when
                // context.activity is non-null. The PLAYING stage starts the animation; any other
                // stage pauses it and rewinds it to frame 0.
                MusicPlayerManager.setOnPlayStateListener(this) { playState ->
                    if (playState.stage == "PLAYING") {
                        ivPlaying.playAnimation()
                    } else {
                        ivPlaying.pauseAnimation()
                        ivPlaying.frame = 0
                    }
                }
            }
        }
    }
}
