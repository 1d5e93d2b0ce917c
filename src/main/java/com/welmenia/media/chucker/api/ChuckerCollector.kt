package com.welmenia.media.chucker.api

import android.content.Context

/**
 * 请求记录的收集者（此处不保存记录）
 */
class ChuckerCollector(val context: Context)
