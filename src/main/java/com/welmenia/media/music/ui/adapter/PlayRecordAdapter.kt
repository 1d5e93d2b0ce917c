/*
 * Binds play-history rows into the shared playlist row layout, showing the title and formatted
 * audio duration and hiding the delete icon.
 */
package com.welmenia.media.music.ui.adapter

import android.view.View
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.music.databinding.MusicPlaylistItemBinding
import com.welmenia.media.music.model.PlayRecordModel
import com.welmenia.media.style.extensions.formatVideoTime

class PlayRecordAdapter : BaseBindingAdapter4<PlayRecordModel, MusicPlaylistItemBinding>() {
    override fun onBindViewHolder(binding: MusicPlaylistItemBinding, position: Int, item: PlayRecordModel?) {
        binding.tvSongName.text = item?.title
        binding.tvSongTime.text = item?.audioDuration.formatVideoTime()
        // Set on every bind, whereas PlaylistAdapter shows this icon on the same layout.
        binding.ivDelete.visibility = View.GONE
    }
}
