/*
 * Binds one exchange-record row with order number, cover, product name, points, quantity and a
 * coloured status label. The status code string is mapped to a label and a colour in a single when
 * expression.
 */
package com.welmenia.media.mall.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallOrderListItemBinding
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.theme.SkinTheme

/**
 * 兑换记录：订单号、状态、商品、积分与数量
 */
class OrderListAdapter : BaseBindingAdapter4<OrderDetailBean, MallOrderListItemBinding>() {

    override fun onBindViewHolder(binding: MallOrderListItemBinding, position: Int, item: OrderDetailBean?) {
        binding.tvOrderNumber.text = item?.no
        binding.ivPic.loadImage(item?.productCover, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        binding.tvTitle.text = item?.productName
        binding.tvScore.text = "${item?.integralAmount ?: 0}${toText(R.string.txt_score)}"
        // A null count shows "x0"; a count of 3 shows "x3".
        binding.tvNumber.text = "x${item?.count ?: 0}"
        // 状态文字与颜色同订单详情
        val (status, color) = when (item?.status) {
            "1" -> R.string.txt_order_undone to R.color.color_E07B0E.toColorInt()
            "2" -> R.string.txt_order_done to SkinTheme.colorPrimary()
            "3" -> R.string.txt_order_canceled to R.color.app_main_text_color_60.toColorInt()
            "4" -> R.string.txt_order_terminated to R.color.app_main_text_color_60.toColorInt()
            else -> null to R.color.app_main_text_color_60.toColorInt()
        }
        // An unknown or null status gives no string resource, so the label is cleared but still
        // gets the 60% text colour.
        binding.tvOrderStatus.text = status?.let { toText(it) }
        binding.tvOrderStatus.setTextColor(color)
    }
}
