/*
 * Binds one mall goods cell: the cover image with a square placeholder, the name, and the price in
 * points.
 */
package com.welmenia.media.mall.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallGoodsItemBinding
import com.welmenia.media.mall.model.GoodsModel

/**
 * 积分商城商品：封面、名称、所需积分
 */
class MallGoodsAdapter : BaseBindingAdapter4<GoodsModel, MallGoodsItemBinding>() {

    override fun onBindViewHolder(binding: MallGoodsItemBinding, position: Int, item: GoodsModel?) {
        binding.ivCover.loadImage(item?.cover, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        binding.tvName.text = item?.name
        // A null item or amount shows 0; an amount of 200 becomes "200" followed by the points
        // unit string.
        binding.tvIntegral.text = "${item?.integralAmount ?: 0}${toText(R.string.mall_score)}"
    }
}
