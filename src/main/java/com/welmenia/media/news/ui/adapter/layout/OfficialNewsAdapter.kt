/*
 * Shows news rows in two layouts: a row whose images list is null or empty uses the text-only
 * layout, and any other row uses the image layout. getItemType picks a view type for each
 * position, and the library sends the row to the provider registered with that type in init. Each
 * provider fills in the time, read, top and ad strip, the title and the hot area. Each provider
 * keeps its own copy of the column id and name and passes them to intro when the row is clicked.
 * When MMKVTenantOwner.uiStyle is 2, both layouts also get 12dp top margins on the container and
 * the divider.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem16Binding
import com.welmenia.media.style.databinding.AppCommonItem16TextBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.textCis
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

class OfficialNewsAdapter(
    columnId: String?,
    columnName: String?
) : BaseProviderMultiAdapter<DataListModel>() {

    /**
     * These values must equal the itemViewType each provider is registered with, because the value
     * getItemType returns is what selects the provider.
     */
    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_TEXT = 1
    }

    init {
        addItemProvider(ImageProvider(TYPE_IMAGE, R.layout.app_common_item_16, columnId, columnName))
        addItemProvider(TextProvider(TYPE_TEXT, R.layout.app_common_item_16_text, columnId, columnName))
    }

    /**
     * Only the images list is checked, not minImageUrl; for example, null or an empty list gives
     * TYPE_TEXT (1), and a list with one entry gives TYPE_IMAGE (0).
     */
    override fun getItemType(data: List<DataListModel>, position: Int): Int {
        return if (data[position].images.isNullOrEmpty()) TYPE_TEXT else TYPE_IMAGE
    }

    /**
     * 图片类型
     */
    inner class ImageProvider(
        override val itemViewType: Int,
        override val layoutId: Int,
        private val columnId: String?,
        private val columnName: String?
    ) : BaseItemProvider<DataListModel>() {
        /**
         * Views are recycled, so each visibility below is set for both outcomes, so that state
         * from the row previously bound to this view is not left behind.
         */
        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem16Binding.bind(helper.itemView)
            binding.apply {
                tvNewsTitle.text = item.title
                itemInclude.apply {
                    tvTime.text = item.publishTime.formatTime()
                    // Advertisements hide the publish time and read count and show the tvAd label
                    // instead; the top label follows isTop only, whatever the ad flag is.
                    tvTime.visibility = if (item.isAdvertisement) View.GONE else View.VISIBLE
                    tvRead.setReadIcon(item.pageViewsCount)
                    tvRead.visibility = if (item.isAdvertisement) View.GONE else View.VISIBLE
                    tvTop.visibility = if (item.isTop) View.VISIBLE else View.GONE
                    tvTop.setTextColor(SkinTheme.colorPrimary())
                    tvAd.visibility = if (item.isAdvertisement) View.VISIBLE else View.GONE
                }
                ivNews.loadImage(
                    item.minImageUrl,
                    placeholderId = R.mipmap.pic_placeholder_3_2,
                    errorId = R.mipmap.pic_placeholder_3_2
                )

                // Keep the image at a 3:2 ratio once its height is known
                ivNews.post {
                    val layoutParams = ivNews.layoutParams
                    // post delays this until the view has been measured, so the height is no
                    // longer zero; for example, a height of 200px gives a width of 300px, and
                    // 201px gives 301px because integer division drops the fraction.
                    layoutParams.width = ivNews.height * 3 / 2
                    ivNews.layoutParams = layoutParams
                }

                // The duration badge is shown only when isViewVideoTime accepts the value; the
                // text is still set, and it becomes null through the safe call when videoDuration
                // is null.
                reType.visibility = if (item.videoDuration.isViewVideoTime()) View.VISIBLE else View.GONE
                ivVideo.text = item.videoDuration?.formatVideoTime()

                hotRoot.viewHot(item.liveStatus, item.pageViewsCount, false)
                // The margins change only when uiStyle is 2, and otherwise the layout's own
                // margins stay; both casts require MarginLayoutParams and throw ClassCastException
                // if the params are of another type; 12dp is converted to pixels and cut to an
                // Int.
                if (MMKVTenantOwner.uiStyle == 2) {
                    val parentRelativeLayoutParams =
                        parentRelative.layoutParams as ViewGroup.MarginLayoutParams
                    parentRelativeLayoutParams.topMargin = 12f.dp2px().toInt()
                    parentRelative.layoutParams = parentRelativeLayoutParams
                    val viewLayoutParams = divider.layoutParams as ViewGroup.MarginLayoutParams
                    viewLayoutParams.topMargin = 12f.dp2px().toInt()
                    divider.layoutParams = viewLayoutParams
                }
            }
        }

        /**
         * Runs when the row is clicked and passes the row's context together with the column id
         * and name this provider was built with.
         */
        override fun onClick(helper: BaseViewHolder, view: View, data: DataListModel, position: Int) {
            data.intro(view.context, columnId, columnName)
        }
    }

    /**
     * 文字类型
     */
    inner class TextProvider(
        override val itemViewType: Int,
        override val layoutId: Int,
        private val columnId: String?,
        private val columnName: String?
    ) : BaseItemProvider<DataListModel>() {

        /**
         * Binds the layout that has no image; unlike the image provider, it does not set the title
         * directly here.
         */
        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem16TextBinding.bind(helper.itemView)
            binding.apply {
                itemInclude.apply {
                    tvTime.text = item.publishTime.formatTime()
                    tvTime.visibility = if (item.isAdvertisement) View.GONE else View.VISIBLE
                    tvRead.setReadIcon(item.pageViewsCount)
                    tvRead.visibility = if (item.isAdvertisement) View.GONE else View.VISIBLE
                    tvTop.visibility = if (item.isTop) View.VISIBLE else View.GONE
                    tvTop.setTextColor(SkinTheme.colorPrimary())
                    tvAd.visibility = if (item.isAdvertisement) View.VISIBLE else View.GONE
                }
                // Two minimum lines keep text rows at an even height even when the title is short.
                tvNewsTitle.minLines = 2
                // The title is set only inside the callback given to viewHot, which passes the
                // live value on to textCis, so the title depends on viewHot calling it.
                hotRoot.viewHot(item.liveStatus, item.pageViewsCount, false) { live ->
                    tvNewsTitle.textCis(item.title, live, false, false)
                }

                // The same uiStyle 2 margin change as in the image provider, with the same
                // MarginLayoutParams requirement.
                if (MMKVTenantOwner.uiStyle == 2) {
                    val parentRelativeLayoutParams =
                        parentRelative.layoutParams as ViewGroup.MarginLayoutParams
                    parentRelativeLayoutParams.topMargin = 12f.dp2px().toInt()
                    parentRelative.layoutParams = parentRelativeLayoutParams
                    val viewLayoutParams = divider.layoutParams as ViewGroup.MarginLayoutParams
                    viewLayoutParams.topMargin = 12f.dp2px().toInt()
                    divider.layoutParams = viewLayoutParams
                }
            }
        }

        /**
         * The click handling is the same as in the image provider, using this provider's own
         * column id and name.
         */
        override fun onClick(helper: BaseViewHolder, view: View, data: DataListModel, position: Int) {
            data.intro(view.context, columnId, columnName)
        }
    }
}
