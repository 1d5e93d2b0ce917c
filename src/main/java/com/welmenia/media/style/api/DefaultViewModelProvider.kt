package com.welmenia.media.style.api

/**
 * 各页面共用的 DefaultViewModel（无页面状态，全局一份）
 */
val defaultViewModel: DefaultViewModel by lazy { DefaultViewModel() }
