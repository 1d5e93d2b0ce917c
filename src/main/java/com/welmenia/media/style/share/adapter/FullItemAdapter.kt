/*
 * Binds each share item into the grid cell used by buildInPageRecyclerView, drawing the icon and
 * title with the sizes, color and padding taken from the ThirdPartyBuilder.
 */
package com.welmenia.media.style.share.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.style.databinding.CommonThirdPartyFullItemBinding
import com.welmenia.media.style.share.ThirdPartyBuilder

internal class FullItemAdapter(private val builder: ThirdPartyBuilder) :
    BaseBindingAdapter4<ThirdPartyBuilder.Item, CommonThirdPartyFullItemBinding>() {
    override fun onBindViewHolder(
        binding: CommonThirdPartyFullItemBinding,
        position: Int,
        item: ThirdPartyBuilder.Item?
    ) {
        with(binding) {
            with(icon) {
                var drawable = item?.drawable
                // Bounds are set only when both sides are positive, so the default -1 leaves the
                // drawable at its own size.
                if (builder.width > 0 && builder.height > 0 && drawable != null) {
                    drawable.setBounds(0, 0, builder.width, builder.height)
                }
                setImageDrawable(drawable)
            }
            with(title) {
                text = item?.title
                setTextColor(builder.textColor)
                setTextSize(builder.textSize.toFloat())
                // Only the top padding is set, and it equals drawablePadding, 8dp unless changed.
                setPadding(0, builder.drawablePadding, 0, 0)
            }
        }
    }
}
