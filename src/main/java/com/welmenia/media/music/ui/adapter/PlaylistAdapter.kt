/*
 * Binds the current play queue and marks the song that MusicPlayerManager reports as current. Each
 * bind asks the manager whether the row's songId is playing or paused, then picks one of three
 * looks: an animated live icon with a highlighted name, a still icon with a highlighted name, or a
 * hidden icon and marker with the default text color.
 */
package com.welmenia.media.music.ui.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicPlaylistItemBinding
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.getLiveGif
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.model.MusicInfo
import com.welmenia.media.theme.SkinTheme

/**
 * 播放列表
 */
class PlaylistAdapter : BaseBindingAdapter4<MusicInfo, MusicPlaylistItemBinding>() {
    override fun onBindViewHolder(binding: MusicPlaylistItemBinding, position: Int, item: MusicInfo?) {
        binding.tvSongName.text = item?.songName
        // A null duration gives an empty text; otherwise the value is divided by 1000 and passed
        // to formatVideoTime as a string.
        binding.tvSongTime.text = item?.duration?.let{(it/ 1000).toString().formatVideoTime()} ?: ""

        binding.ivDelete.visibility = View.VISIBLE

        binding.step.setBackgroundColor(SkinTheme.colorPrimary())

        binding.ivPlaying.setImageDrawable(getLiveGif())
        // If the drawable is not an AnimationDrawable, ad is null and the start and stop calls do
        // nothing.
        val ad = binding.ivPlaying.drawable as? AnimationDrawable
        val isPlaying = MusicPlayerManager.isCurrMusicIsPlaying(item?.songId)
        val isPause = MusicPlayerManager.isCurrMusicIsPaused(item?.songId)
        if (isPlaying) {
            ad?.start()
            binding.ivPlaying.visibility = View.VISIBLE
            binding.step.visibility = View.VISIBLE
            binding.tvSongName.setTextColor(SkinTheme.colorPrimary())
        } else if (isPause) {
            ad?.stop()
            binding.ivPlaying.visibility = View.VISIBLE
            binding.step.visibility = View.VISIBLE
            binding.tvSongName.setTextColor(SkinTheme.colorPrimary())
        } else {
            ad?.stop()
            binding.ivPlaying.visibility = View.GONE
            binding.step.visibility = View.GONE
            binding.tvSongName.setTextColor(R.color.app_main_text_color_90.toColorInt())
        }
    }
}
