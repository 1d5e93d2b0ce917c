/*
 * Lists live entries, each with its small image and a control icon; the row at currentPosition
 * gets the live label, and every other row gets a white play icon.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsDynamicLiveItemBinding
import com.welmenia.media.style.model.DataListModel

class DynamicLiveAdapter : BaseBindingAdapter4<DataListModel, NewsDynamicLiveItemBinding>() {
    /**
     * Starts at 0, so the first row shows the live label; assigning it here does not rebind any
     * rows.
     */
    var currentPosition:Int = 0
    override fun onBindViewHolder(
        binding: NewsDynamicLiveItemBinding,
        position: Int,
        item: DataListModel?
    ) {
        binding.ivImage.loadImage(imgUrl = item?.minImageUrl)
        if(currentPosition ==position){
            binding.ivControl.loadImage(drawableId = R.drawable.icon_label_live)
        }else{
            binding.ivControl.loadImage(drawableId = R.mipmap.icon_video_play_white_40)
        }
    }
}
