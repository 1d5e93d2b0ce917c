/*
 * Binds one list row that shows a banner of entries from item.propValue.dataList, sizing and
 * styling the row from the tenant-wide MMKVTenantOwner.uiStyle and the item's styleType and
 * displayType. When styleType is 2, the icon and divider are hidden and MarqueeAdapter renders the
 * entries with the display type. Otherwise a side icon is sized by displayType and loaded from
 * settledImg, and the banner uses MarqueeTextOnlyAdapter. In both paths, tapping the banner looks
 * up the entry at the tapped position and calls intro with the provider's columnId and columnName,
 * so navigation carries the column context.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.adapter.layout.MarqueeAdapter
import com.welmenia.media.news.ui.adapter.layout.MarqueeTextOnlyAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem3Binding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * columnId and columnName are only forwarded to intro calls, and either may be null.
 */
class ComponentMarqueeProvider(val columnId: String?, val columnName: String?) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem3Binding>() {

    override fun convert(binding: AppCommonItem3Binding, position: Int, item: ComponentStyleModel) {
        // uiStyle 2 also adds 8dp to every row height chosen below, so 72dp becomes 80dp and 60dp
        // becomes 68dp.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        if (item.propValue.styleType() == 2) {
            binding.ivIcon.visibility = View.GONE
            binding.div.visibility = View.GONE
            // A null dataList becomes an empty list, so the adapter always receives a non-null
            // list.
            val adapter = MarqueeAdapter(item.propValue.displayType, item.propValue.dataList ?: emptyList())
            // displayType "3" gives 72dp, or 80dp under uiStyle 2, and any other value gives 60dp
            // or 68dp. px is a float pixel value, truncated by toInt when applied.
            val px = if (item.propValue.displayType == "3") {
                if (MMKVTenantOwner.uiStyle == 2) {
                    80f.dp2px()
                } else {
                    72f.dp2px()
                }
            } else {
                if (MMKVTenantOwner.uiStyle == 2) {
                    68f.dp2px()
                } else {
                    60f.dp2px()
                }
            }
            binding.rlRoot.updateLayoutParams {
                height = px.toInt()
            }
            binding.banner.setAdapter(adapter)
            // Disabling user input means the banner cannot be swiped by hand.
            binding.banner.setUserInputEnabled(false)
            binding.banner.setOnBannerListener { data, position ->
                item.propValue.dataList?.getOrNull(position)?.let {
                    it.intro(binding.banner.context, columnId, columnName)
                }
            }
        } else {
            // "2" hides the icon, "3" shows a 100x56dp icon with 6dp corners, and any other value
            // shows a 44dp square icon with 4dp corners plus the divider.
            when (item.propValue.displayType) {
                "2" -> {
                    binding.ivIcon.visibility = View.GONE
                    binding.div.visibility = View.GONE
                    val px = if (MMKVTenantOwner.uiStyle == 2) {
                        68f.dp2px()
                    } else {
                        60f.dp2px()
                    }
                    binding.rlRoot.updateLayoutParams {
                        height = px.toInt()
                    }
                }
                "3" -> {
                    val px = if (MMKVTenantOwner.uiStyle == 2) {
                        80f.dp2px()
                    } else {
                        72f.dp2px()
                    }
                    binding.ivIcon.visibility = View.VISIBLE
                    binding.rlRoot.updateLayoutParams {
                        height = px.toInt()
                    }
                    binding.ivIcon.updateLayoutParams {
                        height = 56f.dp2px().toInt()
                        width = 100f.dp2px().toInt()
                    }
                    binding.ivIcon.setRadius(6f.dp2px())
                    binding.div.visibility = View.GONE
                }
                else -> {
                    val px = if (MMKVTenantOwner.uiStyle == 2) {
                        68f.dp2px()
                    } else {
                        60f.dp2px()
                    }
                    binding.rlRoot.updateLayoutParams {
                        height = px.toInt()
                    }
                    binding.ivIcon.visibility = View.VISIBLE
                    binding.ivIcon.updateLayoutParams {
                        width = 44f.dp2px().toInt()
                        height = 44f.dp2px().toInt()
                    }
                    binding.ivIcon.setRadius(4f.dp2px())
                    binding.div.visibility = View.VISIBLE
                }
            }
            // This runs for every displayType, including "2" where the icon is hidden, so the
            // image is still loaded and its click still bound.
            binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
            // The same placeholder resource is passed in both placeholder slots.
            binding.ivIcon.loadImage(item.propValue.settledImg, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
            binding.ivIcon.throttleClick {
                // When settledImgConfig is null, tapping the icon does nothing.
                item.propValue.settledImgConfig?.intro(binding.ivIcon.context, columnId, columnName)
            }
            // Only dataList is passed here, so the text-only adapter never sees displayType.
            val adapter = MarqueeTextOnlyAdapter(item.propValue.dataList ?: emptyList())
            binding.banner.setAdapter(adapter)
            binding.banner.setUserInputEnabled(false)
            binding.banner.setOnBannerListener { data, position ->
                item.propValue.dataList?.getOrNull(position)?.let {
                    it.intro(binding.banner.context, columnId, columnName)
                }
            }
        }
    }

    /**
     * This provider always reports its rows as full-span to the base provider.
     */
    override fun isFullSpanItem(): Boolean = true
}
