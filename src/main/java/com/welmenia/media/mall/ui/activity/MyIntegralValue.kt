package com.welmenia.media.mall.ui.activity

import com.welmenia.media.persistence.MMKVTenantOwner

/**
 * 当前积分：最近一次查询积分时缓存的值
 */
internal fun PayActivity.myIntegralValue(): Int = MMKVTenantOwner.my_integral
