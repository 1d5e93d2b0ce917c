/*
 * Binds source album cards: the cover is loaded from albumImage with a square placeholder, plus
 * the title and author name.
 */
package com.welmenia.media.music.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicSourceAlbumItemBinding
import com.welmenia.media.music.model.SourceAlbumModel

class SourceAlbumAdapter : BaseBindingAdapter4<SourceAlbumModel, MusicSourceAlbumItemBinding>() {
    override fun onBindViewHolder(binding: MusicSourceAlbumItemBinding, position: Int, item: SourceAlbumModel?) {
        // The same placeholder resource is passed for both image-state arguments, and a null item
        // passes a null URL.
        binding.ivCover.loadImage(item?.albumImage,R.mipmap.pic_placeholder_1_1,R.mipmap.pic_placeholder_1_1)
        binding.tvTitle.text = item?.name
        binding.tvSubTitle.text = item?.authorName
    }
}
