package com.welmenia.media.center.model

import com.welmenia.media.model.BasePageModel

/**
 * 消息中心分页
 */
typealias MessageModel = BasePageModel<MessageItemModel>
