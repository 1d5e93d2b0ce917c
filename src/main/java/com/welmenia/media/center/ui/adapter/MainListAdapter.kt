/*
 * Binds each personal-center row: the icon comes from iconMap keyed by the item's code, the title
 * from introName, and the subtitle shows the constructor's telephone only on the "PF08" row.
 */
package com.welmenia.media.center.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.center.databinding.CenterMainListItemBinding
import com.welmenia.media.center.iconMap
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.extensions.toDrawable

class MainListAdapter(val telephone: String?) :
    BaseBindingAdapter4<PersonalCenterModel, CenterMainListItemBinding>() {

    override fun onBindViewHolder(
        binding: CenterMainListItemBinding,
        position: Int,
        item: PersonalCenterModel?
    ) {
        // A null item, or a code with no iconMap entry, yields a null drawable, which clears the
        // icon.
        binding.icon.setImageDrawable(iconMap[item?.code]?.toDrawable())
        binding.title.text = item?.introName
        // Any other code sets the subtitle to null, so each bind fully decides the subtitle no
        // matter what an earlier bind left in that view.
        if (item?.code == "PF08") {
            binding.subTitle.text = telephone
        } else
            binding.subTitle.text = null
    }
}
