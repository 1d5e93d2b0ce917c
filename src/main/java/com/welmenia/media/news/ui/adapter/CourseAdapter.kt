/*
 * Binds one course row: title, publish time, view count, thumbnail and a video-duration badge, all
 * read from a nullable DataListModel. The title colour follows the item's isChoose flag. When the
 * tenant's uiStyle is 2, the row is also styled as a card, and the last item gets a bottom-rounded
 * background with its divider hidden.
 */
package com.welmenia.media.news.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

class CourseAdapter : BaseBindingAdapter4<DataListModel, AppCommonItem1Binding>() {

    override fun onBindViewHolder(binding: AppCommonItem1Binding, position: Int, item: DataListModel?) {
        binding.tvNewsTitle.text = item?.title
        binding.itemInclude.tvTime.run {
            text = item?.publishTime?.formatTime()
            visibility = View.VISIBLE
        }
        binding.itemInclude.tvRead.run {
            setReadIcon(item?.pageViewsCount)
            visibility = View.VISIBLE
        }
        // Both branches set a colour, so a recycled row never keeps the highlight of an item that
        // was chosen before.
        if (item?.isChoose == true){
            binding.tvNewsTitle.setTextColor(SkinTheme.colorPrimary())
        }else{
            binding.tvNewsTitle.setTextColor( R.color.app_main_text_color_90.toColorInt())
        }


        // The card layout applies only for uiStyle 2. It uses 8 dp side margins, -6 dp horizontal
        // padding and 4 dp top padding. The last item adds 4 dp bottom padding. Other items keep
        // zero bottom padding and a visible divider with a 12 dp top margin.
        if (MMKVTenantOwner.uiStyle == 2) {
            val layoutParams =
                binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = 8F.dp2px().toInt()
            layoutParams.rightMargin = 8F.dp2px().toInt()
            if (item?.lastItem == true) {
                val paddingH = -6F.dp2px().toInt()
                binding.componentDivider.visibility = View.INVISIBLE
                binding.root.background = R.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
                binding.root.setPadding(paddingH, 4F.dp2px().toInt(), paddingH, 4F.dp2px().toInt())
            } else {
                val paddingH = -6F.dp2px().toInt()
                binding.componentDivider.visibility = View.VISIBLE
                binding.root.background = R.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
                binding.root.setPadding(paddingH, 4F.dp2px().toInt(), paddingH, 0)
                (binding.componentDivider.layoutParams as ViewGroup.MarginLayoutParams).run {
                    topMargin = 12F.dp2px().toInt()
                }
            }
        }

        binding.ivNews.loadImage(
            item?.minImageUrl,
            R.mipmap.pic_placeholder_3_2,
            R.mipmap.pic_placeholder_3_2
        )
        // The badge shows only when isViewVideoTime accepts the duration, but its label is set on
        // every bind.
        binding.reType.visibility =
            if (item?.videoDuration.isViewVideoTime()) View.VISIBLE else View.GONE
        binding.ivVideo.text = item?.videoDuration?.formatVideoTime()

    }
}
