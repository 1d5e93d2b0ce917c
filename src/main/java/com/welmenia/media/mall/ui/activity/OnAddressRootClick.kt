package com.welmenia.media.mall.ui.activity

import android.view.View
import com.welmenia.media.provider.mall.startMallAddressManage

/**
 * 选择收货地址：地址列表选中后通过 "choise_address" 事件回传
 */
internal val PayActivity.onAddressRootClick: (View) -> Unit
    get() = { startMallAddressManage {} }
