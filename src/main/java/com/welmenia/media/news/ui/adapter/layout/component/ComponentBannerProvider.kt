/*
 * Binds a full-width image carousel. It first gives the banner its indicator, 8dp rounded corners
 * and an image adapter built from the component's items. It then picks a page effect from the
 * style type, and the chosen effect decides whether the banner keeps side margins. setBackground
 * applies those margins and the root colour, which depend on the tenant's UI style.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.ui.adapter.layout.BannerImageAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppBannerItemBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.widget.transformer.CubeOutTransformer
import com.welmenia.media.widget.transformer.DefaultTransformer
import com.welmenia.media.widget.transformer.ZoomOutSlideTransformer
import com.youth.banner.indicator.RectangleIndicator

/*
* 轮播图
* */
class ComponentBannerProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) :
    BaseComponentItemProvider<ComponentStyleModel, AppBannerItemBinding>() {
    /**
     * Always takes the full row width in a multi-column list.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }

    override fun convert(
        binding: AppBannerItemBinding,
        position: Int,
        item: ComponentStyleModel
    ) {

        // A null item list is bound as empty. The column id and name are handed to the image
        // adapter for use on click.
        binding.banner.setIndicator(RectangleIndicator(context))
            .setBannerRound(8.dp2px)
            .setAdapter(
                BannerImageAdapter(
                    item.propValue.showItemTitle,
                    item.propValue.dataList ?: emptyList(),
                    columnId,
                    columnName,
                    imgRatio = item.propValue.imgRatio
                )
            )
        // Style 2 is the gallery style, 3 uses zoom-out slide, 4 uses cube-out, and any other
        // value uses the default transformer.
        when (item.propValue.styleType()) {
            2 -> {
                // The gallery effect is used only with two or more items. A single item falls back
                // to the default transformer with normal margins.
                if ((item.propValue.dataList ?: emptyList()).size > 1) {
                    binding.banner.setBannerGalleryEffect(14, 4)

                    // Only the gallery case asks for zero side margins.
                    setBackground(binding, true)

                } else {
                    binding.banner.setPageTransformer(DefaultTransformer())

                    setBackground(binding, false)

                }
            }

            3 -> {
                binding.banner.setPageTransformer(ZoomOutSlideTransformer())
                setBackground(binding, false)
            }

            4 -> {
                binding.banner.setPageTransformer(CubeOutTransformer())
                setBackground(binding, false)

            }

            else -> {
                binding.banner.setPageTransformer(DefaultTransformer())
                setBackground(binding, false)

            }
        }
        // Ties the banner to the owner's lifecycle once the adapter and effects are set.
        binding.banner.addBannerLifecycleObserver(owner)

    }

    /**
     * In uiStyle 2 the root is transparent, the sides get 8dp, and the top gets 0. Otherwise the
     * root is white, the sides get 16dp, and the top gets 8dp. Both use an 8dp bottom margin, full
     * width and wrapped height, and isNoPadding zeroes only the side margins.
     */
    private fun setBackground(binding: AppBannerItemBinding, isNoPadding: Boolean) {
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.setBackgroundColor(0)
            // The cast requires the banner's parent to be a LinearLayout. The params are
            // reassigned so the view re-lays itself out with the new margins.
            binding.banner.layoutParams = binding.banner.layoutParams.apply {
                (this as LinearLayout.LayoutParams).apply {
                    this.leftMargin = if (isNoPadding) 0 else 8.dp2px.toInt()
                    this.rightMargin = if (isNoPadding) 0 else 8.dp2px.toInt()
                    topMargin = 0.dp2px.toInt()
                    bottomMargin = 8.dp2px.toInt()
                    this.width = LinearLayout.LayoutParams.MATCH_PARENT
                    height = LinearLayout.LayoutParams.WRAP_CONTENT
                }
            }
        } else {
            binding.root.setBackgroundColor(R.color.white.toColorInt())
            binding.banner.layoutParams = binding.banner.layoutParams.apply {
                (this as LinearLayout.LayoutParams).apply {
                    this.leftMargin = if (isNoPadding) 0 else 16.dp2px.toInt()
                    this.rightMargin = if (isNoPadding) 0 else 16.dp2px.toInt()
                    topMargin = 8.dp2px.toInt()
                    bottomMargin = 8.dp2px.toInt()
                    this.width = LinearLayout.LayoutParams.MATCH_PARENT
                    height = LinearLayout.LayoutParams.WRAP_CONTENT
                }
            }

        }

    }
}
