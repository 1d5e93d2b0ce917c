/*
 * Maps each protocol kind to its server type code. loadProtocol fetches that protocol through
 * RegisterFragment's view model and hands each emission, possibly null, to block.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.style.model.ProtocolModel

/**
 * 协议类型：1 用户协议，3 隐私政策
 */
internal enum class ProtocolType(val type: Int) {
    User(1),
    Privacy(3)
}

/**
 * 获取协议后交给 block 打开
 */
internal suspend fun RegisterFragment.loadProtocol(type: ProtocolType, block: (ProtocolModel?) -> Unit) {
    viewModel.getProtocol(type.type).collect { block(it) }
}
