/*
 * Binds each image URL of a goods detail to a full-width ImageView, passing the same square
 * placeholder in both of loadImage's drawable slots.
 */
package com.welmenia.media.mall.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.mall.R

/**
 * 商品详情图片，自上而下整宽显示
 */
class GoodsImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.mall_goods_image_item) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_image)
            .loadImage(item, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
    }
}
