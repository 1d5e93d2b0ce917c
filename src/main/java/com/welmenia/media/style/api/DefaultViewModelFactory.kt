package com.welmenia.media.style.api

/**
 * 供 `DefaultViewModelInterface by getDefaultViewModel()` 委托使用
 */
fun getDefaultViewModel(): DefaultViewModel = defaultViewModel
