package com.welmenia.media.center.model

/**
 * 帮助中心分页的查询条件：不带筛选，查询全部
 */
class ParamHelpCenterModel
