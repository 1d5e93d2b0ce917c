/*
 * Binds album track rows: each row shows its one-based position, the title, the view count
 * formatted as compact text and the length formatted as a time, and a null item leaves the title
 * text null.
 */
package com.welmenia.media.music.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.music.databinding.MusicItemAlbumBinding
import com.welmenia.media.music.model.AlbumMusicModel
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.extensions.formatVideoTime

class AlbumAdapter : BaseBindingAdapter4<AlbumMusicModel, MusicItemAlbumBinding>() {
    override fun onBindViewHolder(binding: MusicItemAlbumBinding, position: Int, item: AlbumMusicModel?) {
        // Position 0 shows "1", position 9 shows "10".
        binding.tvSerialNumber.text = (position + 1).toString()
        binding.tvName.text = item?.title
        binding.tvListenNum.text = item?.viewCount?.toString().formatNumberCompat()
        binding.tvTimeLong.text = item?.length.formatVideoTime()
    }
}
