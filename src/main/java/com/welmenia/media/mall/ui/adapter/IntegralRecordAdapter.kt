/*
 * Binds one points-history row. Type-2 records show their own description and creation time, while
 * all others get a title derived from dataSource. The signed points value is coloured green for
 * gains, red for deductions and grey for zero.
 */
package com.welmenia.media.mall.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallIntegralRecordListItemBinding
import com.welmenia.media.mall.model.IntegralRecordBean
import com.welmenia.media.style.utils.IntegralHelper

class IntegralRecordAdapter :
    BaseBindingAdapter4<IntegralRecordBean, MallIntegralRecordListItemBinding>() {

    override fun onBindViewHolder(
        binding: MallIntegralRecordListItemBinding,
        position: Int,
        item: IntegralRecordBean?
    ) {
        if (item?.type == 2) {
            binding.tvSource.text = item.description ?: ""
            binding.tvTime.text = item.createTime ?: ""
        } else {
            binding.tvSource.text = IntegralHelper.getIntegralRecordTitle(item?.dataSource ?: 0)
            // Sources 12, 13 and 14 show the creation time, and every other source shows the
            // update time. A missing time becomes an empty string.
            binding.tvTime.text = if (item?.dataSource == 12 || item?.dataSource == 13 || item?.dataSource == 14) {
                item.createTime ?: ""
            } else {
                item?.updateTime ?: ""
            }
        }
        // A null item or value counts as 0 and shows a grey "0". Negative values already carry
        // their minus sign, so only positive values get an explicit "+".
        val integralValue = item?.integralValue ?: 0
        if (integralValue > 0) {
            //增加积分
            binding.tvIntegral.text = "+$integralValue"
            binding.tvIntegral.setTextColor(R.color.color_2AB051.toColorInt())
        } else if (integralValue < 0) {
            //减少积分
            binding.tvIntegral.text = "$integralValue"
            binding.tvIntegral.setTextColor(R.color.color_E03131.toColorInt())
        } else {
            //没有增加也没有扣减
            binding.tvIntegral.text = "0"
            binding.tvIntegral.setTextColor(R.color.color_D7D7D7.toColorInt())
        }
    }
}
