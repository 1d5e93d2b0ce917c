/*
 * Binds one slide of a banner-style marquee showing an icon and a title from a DataListModel.
 * displayType, fixed at construction, makes the icon a 100x56dp image with 6dp corners and no
 * divider when it equals "3", and a 44x44dp square with 4dp corners and a divider for any other
 * value, null included.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemIncludeMarquee1Binding
import com.welmenia.media.style.model.DataListModel

class MarqueeAdapter(
    private val displayType: String?,
    val list: List<DataListModel>
) : BannerBindingAdapter<DataListModel, AppCommonItemIncludeMarquee1Binding>(list) {
    override fun onBind(
        binding: AppCommonItemIncludeMarquee1Binding, data: DataListModel, position: Int
    ) {
        // Both branches set size, corner radius and divider visibility, so a reused slide never
        // keeps values from the other layout.
        if (displayType == "3") {
            binding.ivIcon.updateLayoutParams<ViewGroup.LayoutParams> {
                height = dp2px(56f).toInt()
                width = dp2px(100f).toInt()
            }
            binding.ivIcon.setRadius(dp2px(6F))
            binding.div.isVisible = false
        } else {
            binding.ivIcon.updateLayoutParams<ViewGroup.LayoutParams> {
                width = dp2px(44f).toInt()
                height = dp2px(44f).toInt()
            }
            binding.ivIcon.setRadius(dp2px(4f))
            binding.div.isVisible = true
        }
        binding.tvNewsTitle.text = data.title
        // The avatar placeholder fills both image arguments whichever displayType is active.
        binding.ivIcon.loadImage(data.minImageUrl,
            R.mipmap.pic_placeholder_avatar,
            R.mipmap.pic_placeholder_avatar)
    }
}
