package com.welmenia.media.center.model

import com.welmenia.media.model.BasePageModel

/**
 * 拉黑、屏蔽用户分页
 */
typealias BlockModel = BasePageModel<BlockDataModel>
