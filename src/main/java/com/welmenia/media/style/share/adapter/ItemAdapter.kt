/*
 * Binds each share item into a cell of the horizontal row built by buildDialogRecyclerView, with
 * the same icon and title rules as FullItemAdapter but a different layout binding.
 */
package com.welmenia.media.style.share.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.style.databinding.CommonThirdPartyItemBinding
import com.welmenia.media.style.share.ThirdPartyBuilder

internal class ItemAdapter(private val builder: ThirdPartyBuilder) : BaseBindingAdapter4<ThirdPartyBuilder.Item, CommonThirdPartyItemBinding>() {
    override fun onBindViewHolder(
        binding: CommonThirdPartyItemBinding,
        position: Int,
        item: ThirdPartyBuilder.Item?
    ) {
        with(binding) {
            with(icon) {
                var drawable = item?.drawable
                // A null drawable or a non-positive width or height leaves the bounds unchanged.
                // For example, size(48) gives 48 by 48.
                if (builder.width > 0 && builder.height > 0 && drawable != null) {
                    drawable.setBounds(0, 0, builder.width, builder.height)
                }
                setImageDrawable(drawable)
            }
            with(title) {
                text = item?.title
                setTextColor(builder.textColor)
                // Turns the whole-number size into the float that TextView reads as sp.
                setTextSize(builder.textSize.toFloat())
                setPadding(0, builder.drawablePadding, 0, 0)
            }
        }
    }
}
