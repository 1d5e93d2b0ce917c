/*
 * Package names and URI prefixes for other apps. isInstalled checks a package name through
 * AppUtils. isInstallByIntent checks whether an intent resolves through the package manager; a
 * null resolveActivity result means no app can handle it.
 */
package com.welmenia.media.style.common

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.AppUtils

// 头条
const val PACKAGE_TOUTIAO = "com.ss.android.article.news"

/**
 * Each profile prefix ends where the user id goes, so an id has to be appended before the value is
 * usable.
 */
const val PACKAGE_TOUTIAO_PROFILE = "snssdk141://profile?uid="

// 微博
const val PACKAGE_WEIBO = "com.sina.weibo"

const val PACKAGE_WEIBO_PROFILE = "sinaweibo://userinfo?uid="

// 抖音
const val PACKAGE_TIKTOK = "com.ss.android.ugc.aweme"

const val PACKAGE_TIKTOK_PROFILE = "snssdk1128://user/profile/"

// 快手
const val PACKAGE_KUAISHOU = "com.smile.gifmaker"

const val PACKAGE_KUAISHOU_PROFILE = "kwai://profile/"

//支付宝
const val PACKAGE_ALIPALY_PROFILE =
    "alipays://platformapi/startapp?appId="

/**
 * 判断指定包名对应的app是否存在
 */
fun String.isInstalled(): Boolean = AppUtils.isAppInstalled(this)

/**
 * 判断跳转目标App是否存在
 */
fun Context.isInstallByIntent(intent: Intent): Boolean =
    intent.resolveActivity(packageManager) != null
