/*
 * Binds one news entry from the component's singleModel into a row with the title on the left and
 * the small picture on the right, and opens that entry when tapped. convert writes the title, the
 * shared include, the image, the optional card background, the video badge and the view counter.
 * onItemClick forwards the entry to intro along with the column id and name held from the
 * constructor. Nothing is bound or opened when singleModel is null.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.text.TextUtils
import android.view.View

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 左文右图
 * @property columnId String 栏目ID
 * @property columnName String 栏目名称
 */
class ItemLeftTextRightImageProvider (
        private val columnId: String?,
        private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem1Binding>() {

    /**
     * True for every item, whatever its data.
     */
    override fun isFullSpanItem(): Boolean {
        return  true
    }

    override fun convert(
        binding: AppCommonItem1Binding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val dataModel = item.singleModel
        if (dataModel != null) {
            binding.tvNewsTitle.ellipsize = TextUtils.TruncateAt.END
            // The line count comes from the component's titleRowCount, with two as the floor. At
            // titleRowCount 2 every title takes exactly two lines, and longer ones end in an
            // ellipsis.
            binding.tvNewsTitle.setMaxLines(item.propValue.titleRowCount)
            binding.tvNewsTitle.minLines = 2
            binding.tvNewsTitle.text = dataModel.title

            binding.itemInclude.bind(dataModel,item.propValue)

            binding.ivNews.loadImage(
                dataModel.minImageUrl,
                placeholderId = R.mipmap.pic_placeholder_3_2,
                errorId = R.mipmap.pic_placeholder_3_2
            )

            if (MMKVTenantOwner.uiStyle == 2){//卡片样式
                binding.root.itemDrawCardBg(item,binding.componentDivider)
            }
            // isViewVideoTime decides the badge's visibility. formatVideoTime runs only for a
            // non-null duration, so a null one sets null text.
            binding.reType.visibility = if (dataModel.videoDuration.isViewVideoTime())View.VISIBLE else View.GONE
            binding.ivVideo.text = dataModel.videoDuration?.formatVideoTime()

            binding.hotRoot.viewHot(
                dataModel.liveStatus,
                dataModel.pageViewsCount,
                false
            )
        }
    }

    override fun onItemClick(
        itemView: View,
        position: Int,
        item: ComponentStyleModel
    ) {
        val dataModel = item.singleModel
        dataModel?.let {
            dataModel.intro(itemView.getContext(), columnId,columnName)
        }
    }
}
