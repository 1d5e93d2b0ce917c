package com.welmenia.media.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BRVAH 3 中持有 ViewBinding 的 ViewHolder
 */
class BindingViewHolder3<VB : ViewBinding>(val binding_2: VB) : BaseViewHolder(binding_2.root)
