/*
 * Binds one address row: a rounded, lightly tinted badge in the theme colour appears only for the
 * default address, then the name and phone line and a bold full-address line are filled in.
 */
package com.welmenia.media.mall.ui.adapter

import android.graphics.Typeface
import android.view.View
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.mall.databinding.MallAddressItemBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.theme.SkinTheme

class AddressAdapter :
    BaseBindingAdapter4<AddressBean, MallAddressItemBinding>() {

    override fun onBindViewHolder(
        binding: MallAddressItemBinding,
        position: Int,
        item: AddressBean?
    ) {
        binding.tvDefault.drawableBackground(
            cornersRadius = CornersRadius(
                4f
            ),
            alpha = 0.08f
        )
        binding.tvDefault.setTextColor(SkinTheme.colorPrimary())
        // Rows are recycled, so the badge is set to GONE for non-default or null items rather than
        // left as an earlier row set it.
        binding.tvDefault.visibility = if (item?.isDefault == true) View.VISIBLE else View.GONE
        binding.tvName.text = "${item?.receiverName} ${item?.receiverPhone}"
        // Province, city, region and street are joined with no separator between them, so the line
        // reads as one continuous address.
        binding.tvAddress.text =
            "${item?.receiverProvince}${item?.receiverCity}${item?.receiverRegion}${item?.receiverAddress}"
        binding.tvAddress.setTypeface(binding.tvAddress.typeface, Typeface.BOLD);
    }

}
