/*
 * Shows a checkable list of PlatformLabelBean names. It keeps each bean's checked flag in step
 * with its checkbox and calls onCheckChange after a change so the host can react.
 */
package com.welmenia.media.platform.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformItemLabelBinding
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.model.PlatformLabelBean

class PlatformLabelAdapter(private val onCheckChange : () -> Unit) : BaseBindingAdapter4<PlatformLabelBean, PlatformItemLabelBinding>() {

    override fun onBindViewHolder(binding: PlatformItemLabelBinding, position: Int, item: PlatformLabelBean?) {
        binding.checkbox.background = tintCheckedDrawable(R.mipmap.icon_square_checked,R.mipmap.icon_square_unchecked)
        // Detaching the listener first stops the isChecked restore on a recycled view from running
        // a listener left by an earlier bind and writing into that item.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = item?.checked ?: false
        binding.tvLabel.text = item?.name
        binding.root.throttleClick {
            // The new value is read from the box before it flips, so bean and box end up equal: an
            // unchecked box becomes true in both.
            item?.checked = !binding.checkbox.isChecked
            binding.checkbox.isChecked = !binding.checkbox.isChecked
            onCheckChange.invoke()
        }
        // Covers taps made straight on the checkbox rather than on the row.
        binding.checkbox.onCheckedChange { buttonView, isChecked ->
            item?.checked = isChecked
            onCheckChange.invoke()
        }
    }
}
