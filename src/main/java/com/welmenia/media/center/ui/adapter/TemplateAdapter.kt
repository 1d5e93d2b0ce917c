/*
 * Lists templates and marks the one whose id equals the stored MMKVTenantOwner.bottom_navigate_id
 * with a tick tinted in the skin's primary colour and a primary-coloured name. The selection lives
 * in that stored value, not in the adapter, so the list must be rebound after it changes for the
 * mark to move.
 */
package com.welmenia.media.center.ui.adapter

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingAdapter3
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterItemChangeBottomActivityBinding
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.theme.SkinTheme

class TemplateAdapter(layoutResId: Int = R.layout.center_item_change_bottom_activity) :
    BaseBindingAdapter3<TemplateModel, CenterItemChangeBottomActivityBinding>(
        layoutResId
    ) {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(
        binding: CenterItemChangeBottomActivityBinding,
        position: Int,
        item: TemplateModel
    ) = with(binding) {
        this.tvName.text = item.name
        // The stored id is read on every bind, so rows always reflect the current stored value.
        if (MMKVTenantOwner.bottom_navigate_id == item.id) {
            ivChoose.background = R.mipmap.icon_list_followed_32.toDrawableNotNull()
                .apply { setTint(SkinTheme.colorPrimary()) }
            ivChoose.isVisible = true
            tvName.setTextColor(SkinTheme.colorPrimary())
        } else {
            // The else branch resets both the icon and the text colour, so a row bound earlier as
            // selected does not keep either.
            ivChoose.isVisible = false
            tvName.setTextColor(R.color.app_main_text_color_90.toColorInt())
        }
    }
}
