/*
 * Binds one entry from the component's singleModel into a multi-image row holding three pictures,
 * and opens that entry on tap through intro with the constructor's column id and name. convert
 * sets the title and shared include and loads the three images. It then sets the video badge, the
 * view counter and, last, the optional card background. The title gets no line limits here, so
 * whatever the layout defines stays in effect. A null singleModel leaves the row unbound and the
 * tap ignored.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem4Binding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 多图模式
 * @property columnId String
 * @property columnName String
 */
class ItemMultigraphTextProvider(
        private val columnId: String?,
        private val columnName: String?
): BaseComponentItemProvider<ComponentStyleModel, AppCommonItem4Binding>() {

    override fun isFullSpanItem(): Boolean {
        return true
    }

    override fun convert(
        binding: AppCommonItem4Binding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val dataModel = item.singleModel
        if (dataModel != null) {
            binding.tvNewsTitle.text = dataModel.title
            binding.itemInclude.bind(dataModel,item.propValue)



            // Each of the three slots loads its own URL, first to third, and shows the 4:3
            // placeholder while loading and on error.
            binding.ivNews1.loadImage(
                    dataModel.firstMultiImageUrl,
                    placeholderId = R.mipmap.pic_placeholder_4_3,
                    errorId = R.mipmap.pic_placeholder_4_3
            )
            binding.ivNews2.loadImage(
                    dataModel.secondMultiImageUrl,
                    placeholderId = R.mipmap.pic_placeholder_4_3,
                    errorId = R.mipmap.pic_placeholder_4_3
            )
            binding.ivNews3.loadImage(
                    dataModel.threeMultiImageUrl,
                    placeholderId = R.mipmap.pic_placeholder_4_3,
                    errorId = R.mipmap.pic_placeholder_4_3
            )
            // The badge visibility and its text are set independently, and the text is null when
            // videoDuration is null.
            binding.reType.visibility = if (dataModel.videoDuration.isViewVideoTime())View.VISIBLE else View.GONE
            binding.ivVideo.text = dataModel.videoDuration?.formatVideoTime()

            // False as the last argument matches the two single-image providers, and only the
            // live-item provider passes true.
            binding.hotRoot.viewHot(
                dataModel.liveStatus,
                dataModel.pageViewsCount,
                false
            )

            if (MMKVTenantOwner.uiStyle == 2){//卡片样式
                binding.root.itemDrawCardBg(item,binding.componentDivider)
            }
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
