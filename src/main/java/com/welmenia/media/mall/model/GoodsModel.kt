package com.welmenia.media.mall.model

/**
 * 积分商品
 */
data class GoodsModel(
    val id: String?,
    val name: String?,
    val intro: String?,
    val cover: String?,
    val productType: Int?,
    val integralAmount: Int,
    val stock: Int,
    val productImageList: List<String>
) : java.io.Serializable
