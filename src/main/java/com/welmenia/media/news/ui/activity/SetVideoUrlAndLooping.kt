/*
 * Writes a video url and looping flag into the given GSY option builder; it does not build the
 * player or start playback.
 */
package com.welmenia.media.news.ui.activity

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

internal class SetVideoUrlAndLooping(private val builder: GSYVideoOptionBuilder) :
    (String, Boolean) -> Unit {
    override fun invoke(url: String, isLooping: Boolean) {
        builder.setUrl(url)
        builder.setLooping(isLooping)
    }
}
