package com.welmenia.media.center.model

import com.welmenia.media.model.BasePageModel

/**
 * 我的评论分页
 */
typealias MyCommentModel = BasePageModel<MyCommentDataModel>
