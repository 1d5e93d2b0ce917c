package com.welmenia.media.center.model

import com.welmenia.media.model.BasePageModel

/**
 * 我的关注分页
 */
typealias MyFocusModel = BasePageModel<MyFocusItemModel>
