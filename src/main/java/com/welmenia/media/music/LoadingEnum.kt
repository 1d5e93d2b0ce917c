/*
 * Marks which part of the radio page is loading.
 */
package com.welmenia.media.music

/**
 * 电台页的加载部分：LOAD_TWO 为节目单
 */
enum class LoadingEnum {
    LOAD_TWO,
}
