package com.welmenia.media.main.model

/**
 * 国标地区：code 为地区编码，也是该地区租户号
 */
data class CityModel(val code: String?, val name: String?)
