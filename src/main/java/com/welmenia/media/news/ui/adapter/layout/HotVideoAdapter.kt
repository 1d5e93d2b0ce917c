/*
 * Binds one hot-video card whose look is chosen by the styleType fixed at construction. Each bind
 * fills both title views and both duration labels, loads the same minImageUrl into ivCover and
 * ivContent, and ties blurView to the root view and, when the context resolves to an activity,
 * that window's decor background. styleType then picks which title and duration are visible, the
 * ratio type of both images and the placeholder drawable. The card width comes from the screen
 * width and the persisted MMKVTenantOwner.uiStyle, so every item of one adapter gets the same
 * width.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.factory.imageloader.withBlur
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemHotVideoBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.model.DataListModel

/**
 *  热点视频Adapter
 */
class HotVideoAdapter(private val styleType: Int) :
    BaseBindingAdapter4<DataListModel, AppCommonItemHotVideoBinding>() {
    /**
     * Every view is written on each bind, shown or not, so a reused card never keeps text from an
     * earlier item; a null item sets both titles to null, which clears them.
     */
    override fun onBindViewHolder(
        binding: AppCommonItemHotVideoBinding, position: Int, item: DataListModel?
    ) {
        //设置标题
        binding.tvNewsTitleBottom.text = item?.title
        binding.tvNewsTitleInner.text = item?.title
        // Shown only when isHot is exactly 1; a null item or any other value hides the badge.
        binding.ivHot.isVisible = item?.isHot == 1
        //设置时长
        binding.tvBottomVideoDuration.text = item?.videoDuration.formatVideoTime()
        binding.tvBottomVideoDuration.drawableBackground(R.color.app_main_text_color_40.toColorInt(),
            0.6f, CornersRadius(2f))
        //设置时长
        binding.tvTopVideoDuration.text = item?.videoDuration.formatVideoTime()
        // The top label gets the same text and background as the bottom one because styleType
        // below decides which of the two is visible.
        binding.tvTopVideoDuration.drawableBackground(R.color.app_main_text_color_40.toColorInt(),
            0.6f, CornersRadius(2f))
        //毛玻璃效果
        binding.blurView.withBlur(binding.root,
            context.getActivity()
                ?.let { it.window?.decorView?.background },
            7f,
            R.color.material_black_1000_alpha_40.toColorInt())
        //设置图片路径
        //加载图片
        binding.ivCover.loadImage(item?.minImageUrl,
            placeHolder(styleType),
            placeHolder(styleType))
        // ivContent gets the same URL as ivCover, and placeHolder supplies both image arguments
        // for each.
        binding.ivContent.loadImage(item?.minImageUrl,
            placeHolder(styleType),
            placeHolder(styleType))

        //风格设置
        when (styleType) {
            // Styles 5 and 6 put the title inside the image and show the top duration; the inner
            // title is hidden when the title is null or empty.
            5 -> {
                binding.tvNewsTitleInner.isVisible = !item?.title.isNullOrEmpty()
                binding.tvNewsTitleInner.maxLines = 2
                binding.tvBottomVideoDuration.isVisible = false
                binding.tvTopVideoDuration.isVisible = true
                binding.tvNewsTitleBottom.isVisible = false
            }

            // Same as style 5 except the inner title is limited to one line instead of two.
            6 -> {
                binding.tvNewsTitleInner.isVisible = !item?.title.isNullOrEmpty()
                binding.tvNewsTitleInner.maxLines = 1
                binding.tvBottomVideoDuration.isVisible = false
                binding.tvTopVideoDuration.isVisible = true
                binding.tvNewsTitleBottom.isVisible = false
            }

            else -> {
                // Any other style hides the inner title and shows the title and duration below the
                // image.
                binding.tvNewsTitleInner.isVisible = false
                binding.tvBottomVideoDuration.isVisible = true
                binding.tvTopVideoDuration.isVisible = false
                binding.tvNewsTitleBottom.isVisible = true
            }
        }
        //坑位比例调整
        when (styleType) {
            // Styles 1, 4 and 5 end with ratio type 2 on both images and styles 2, 3 and 6 with
            // ratio type 1, the same groups that pick the 3:4 and 16:9 placeholders.
            1, 5 -> {
                binding.ivCover.setRatioType(2)
                binding.ivContent.setRatioType(2)
            }

            2, 3, 6 -> {
                binding.ivCover.setRatioType(1)
                binding.ivContent.setRatioType(1)
            }

            // Style 4 gets the same ratio type as 1 and 5; a style outside 1 to 6 leaves the
            // images' ratio type as it was.
            4 -> {
                binding.ivCover.setRatioType(2)
                binding.ivContent.setRatioType(2)
            }

            else -> Unit
        }
        //按屏幕宽度计算条目宽度
        val itemViewWidth = when (styleType) {
            // Usable width is the screen width minus 26dp when uiStyle is 2, or minus 16dp
            // otherwise, and the card takes 19/43 of it. With a 1080px screen and dp2px(16f)
            // giving 48px, (1080 - 48) * 19 / 43 = 456px.
            1, 2, 5, 6 -> {
                if (MMKVTenantOwner.uiStyle == 2) {
                    (ScreenUtils.getScreenWidth().toFloat() - dp2px(26f)).let { sw ->
                        sw * 19 / 43
                    }
                } else {
                    (ScreenUtils.getScreenWidth().toFloat() - dp2px(16f)).let { sw ->
                        sw * 19 / 43
                    }
                }
            }

            // Styles 3 and 4 take 12/41 of the same usable width, so cards are narrower: (1080 -
            // 48) * 12 / 41 is about 302.04, cut to 302px by toInt.
            3, 4 -> {
                if (MMKVTenantOwner.uiStyle == 2) {
                    (ScreenUtils.getScreenWidth().toFloat() - dp2px(26f)).let { sw ->
                        sw * 12 / 41
                    }
                } else {
                    (ScreenUtils.getScreenWidth().toFloat() - dp2px(16f)).let { sw ->
                        sw * 12 / 41
                    }
                }
            }

            else -> {
                // Other styles keep the 19/43 share but subtract only 18dp, not 26dp, when uiStyle
                // is 2.
                if (MMKVTenantOwner.uiStyle == 2) {
                    (ScreenUtils.getScreenWidth().toFloat() - dp2px(18f)).let { sw ->
                        sw * 19 / 43
                    }
                } else {
                    (ScreenUtils.getScreenWidth().toFloat() - dp2px(16f)).let { sw ->
                        sw * 19 / 43
                    }
                }
            }
        }
        // Width is fixed in whole pixels while height wraps the card's content.
        binding.rootView.updateLayoutParams<ViewGroup.LayoutParams> {
            width = itemViewWidth.toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Padding lies inside the fixed width, so this leaves 7dp empty at the card's end without
        // changing itemViewWidth.
        binding.rootView.setPaddingEndCompat((dp2px(7f)).toInt())
    }

    @DrawableRes
    private fun placeHolder(styleType: Int): Int {
        // Styles 1, 4, 5 and any unknown style get the 3:4 drawable; only 2, 3 and 6 get the 16:9
        // one.
        return when (styleType) {
            1, 4, 5 -> R.mipmap.pic_placeholder_3_4
            2, 3, 6 -> R.mipmap.pic_placeholder_16_9
            else -> R.mipmap.pic_placeholder_3_4
        }
    }
}
