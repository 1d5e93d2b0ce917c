/*
 * Ignores the drawable it receives, including null, and always sets the top image to the
 * color_black_68 color, so the header shows that one color whatever loads.
 */
package com.welmenia.media.music.ui.activity

import android.graphics.drawable.Drawable

import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicActivityRadioStationBinding

/**
 * RadioStationTopImageLoaderA 顶部图片设为半透明黑色
 *
 */
 class RadioStationTopImageLoaderA(private val binding: MusicActivityRadioStationBinding)
    :(Drawable?)->Unit{
    override fun invoke(drawable: Drawable?) {
        binding.ivTop.setImageDrawable(R.color.color_black_68.toColorDrawable())
    }

}
