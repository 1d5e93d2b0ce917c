/*
 * Binds each DataListModel into one grid cell whose styling depends on the column count given to
 * the constructor. With 2 or 3 columns the cell gets a two-line title 42dp high, a live badge in
 * the skin's primary colour and a video-duration badge. With 4 or 5 columns it gets a one-line
 * title 18dp high, and both badges are hidden. showItemTitle and the item's title decide whether
 * the title is shown, and an itemTitlePosition of exactly "2" centres it. The image is loaded
 * last, through a posted call on the root view.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.radius
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemJingangBinding
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isKingKongTimeEnable
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

/**
 * 竖向金刚区
 */
open class VerticalKingKongAdapter(
    private val columnCount: Int,
    private val showItemTitle: Boolean,
    private val itemTitlePosition: String?
) : BaseQuickAdapter<DataListModel, BaseViewHolder>(R.layout.app_common_item_jingang) {
    /**
     * Only column counts 2 to 5 match a branch; any other count skips the when block, so none of
     * the ratio, title sizing or badge settings are applied.
     */
    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        val binding = AppCommonItemJingangBinding.bind(holder.itemView)
        binding.apply {
            // The title is hidden when showItemTitle is false or the title is null or empty, but
            // the text is still assigned in every case.
            tvNewsTitle.visibility =
                if (showItemTitle && !item.title.isNullOrEmpty()) View.VISIBLE else View.GONE
            tvNewsTitle.text = item.title
            when (columnCount) {
                2 -> {
                    ivJingang.setRatioType(1)
                    tvNewsTitle.setLines(2)
                    tvNewsTitle.textSize = 15f
                    // Only the exact string "2" centres the title; null or any other value gives
                    // START.
                    tvNewsTitle.gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    val tvNewsTitleLayoutParams = tvNewsTitle.layoutParams
                    tvNewsTitleLayoutParams.height = 42f.dp2px().toInt()
                    tvNewsTitle.layoutParams = tvNewsTitleLayoutParams

                    // The live badge is given 3dp rounded corners and a new solid drawable in
                    // SkinTheme.colorPrimary() on every bind, and it is shown only when isLive
                    // accepts liveStatus.
                    blLive.apply {
                        radius = 3f.dp2px()
                        background = DrawableCreator.Builder().apply {
                            setSolidColor(SkinTheme.colorPrimary())
                        }.build()
                        visibility = if (item.liveStatus.isLive()) View.VISIBLE else View.GONE
                    }
                    gifLabel.loadImage(R.drawable.icon_label_live)
                    // Whether the duration badge shows depends on isKingKongTimeEnable, and its
                    // text is formatted on every bind, without a null-safe call.
                    reType.visibility = if (item.videoDuration.isKingKongTimeEnable()) View.VISIBLE else View.GONE
                    ivVideo.text = item.videoDuration.formatVideoTime()
                }

                3 -> {
                    // Each column count passes its own value to setRatioType: 1 for two columns, 9
                    // for three, and 4 for both four and five.
                    ivJingang.setRatioType(9)
                    tvNewsTitle.setLines(2)
                    tvNewsTitle.textSize = 14f
                    tvNewsTitle.gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    val tvNewsTitleLayoutParams = tvNewsTitle.layoutParams
                    tvNewsTitleLayoutParams.height = 42f.dp2px().toInt()
                    tvNewsTitle.layoutParams = tvNewsTitleLayoutParams

                    blLive.apply {
                        radius = 3f.dp2px()
                        background = DrawableCreator.Builder().apply {
                            setSolidColor(SkinTheme.colorPrimary())
                        }.build()
                        visibility = if (item.liveStatus.isLive()) View.VISIBLE else View.GONE
                    }
                    gifLabel.loadImage(R.drawable.icon_label_live)
                    reType.visibility = if (item.videoDuration.isKingKongTimeEnable()) View.VISIBLE else View.GONE
                    ivVideo.text = item.videoDuration.formatVideoTime()
                }

                4 -> {
                    ivJingang.setRatioType(4)
                    tvNewsTitle.setLines(1)
                    // Titles of four or more characters end with an ellipsis, and shorter ones
                    // have none; for example, "ABCD" gives END and "ABC" gives null, and a null
                    // title counts as "" (length 0).
                    tvNewsTitle.ellipsize =
                        if ((item.title ?: "").length >= 4) TextUtils.TruncateAt.END else null
                    tvNewsTitle.textSize = 13f
                    tvNewsTitle.gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    val tvNewsTitleLayoutParams = tvNewsTitle.layoutParams
                    tvNewsTitleLayoutParams.height = 18f.dp2px().toInt()
                    tvNewsTitle.layoutParams = tvNewsTitleLayoutParams

                    // Narrow cells never show the live or duration badges, whatever the item's
                    // state.
                    blLive.visibility = View.GONE
                    reType.visibility = View.GONE
                }

                5 -> {
                    ivJingang.setRatioType(4)
                    tvNewsTitle.setLines(1)
                    tvNewsTitle.ellipsize =
                        if ((item.title ?: "").length >= 4) TextUtils.TruncateAt.END else null
                    // Titles of four or more characters are squeezed with -0.02 letter spacing and
                    // a 0.9 horizontal scale; shorter ones are reset to 0 and 1, because a
                    // recycled view would otherwise keep the squeezed values.
                    if ((item.title ?: "").length >= 4) {
                        tvNewsTitle.letterSpacing = -0.02f
                        tvNewsTitle.textScaleX = 0.9f
                    } else {
                        tvNewsTitle.letterSpacing = 0f
                        tvNewsTitle.textScaleX = 1f
                    }
                    tvNewsTitle.textSize = 12f
                    tvNewsTitle.gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    val tvNewsTitleLayoutParams = tvNewsTitle.layoutParams
                    tvNewsTitleLayoutParams.height = 18f.dp2px().toInt()
                    tvNewsTitle.layoutParams = tvNewsTitleLayoutParams

                    blLive.visibility = View.GONE
                    reType.visibility = View.GONE
                }
            }
            // The image load is queued with post, so it runs after convert has returned and the
            // styling above has been applied.
            root.post {
                ivJingang.loadImage(
                    item.minImageUrl,
                    R.mipmap.pic_placeholder_16_9,
                    errorId = R.mipmap.pic_placeholder_16_9
                )
            }
        }
    }
}
