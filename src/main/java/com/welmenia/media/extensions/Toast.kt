/*
 * Forwards text or string resource ids to ToastUtils as long or short toasts, and strings or
 * objects to LogUtils at each level. Each log tag defaults to LogUtils' configured global tag.
 * Top-level forms carry @JvmName so they don't clash with the extensions' static signatures.
 */
package com.welmenia.media.extensions

import androidx.annotation.StringRes
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 字符串long弹出toast
 */
fun String?.longToast() {
    ToastUtils.showLong(this)
}

/**
 * 资源long弹出toast
 */
fun @receiver:StringRes Int.longToast() {
    ToastUtils.showLong(this)
}

@JvmName("longToastOf")
fun longToast(text: String?) = text.longToast()

/**
 * This shares the JVM name longToastOf with the String version; that is legal because the
 * parameter types differ.
 */
@JvmName("longToastOf")
fun longToast(@StringRes id: Int) = id.longToast()

/**
 * 字符串short弹出toast
 */
fun String?.toast() {
    ToastUtils.showShort(this)
}

@JvmName("toastOf")
fun toast(text: String?) = text.toast()

/**
 * 资源short弹出toast
 */
fun @receiver:StringRes Int.toast() {
    ToastUtils.showShort(this)
}

@JvmName("toastResOf")
fun toast(@StringRes id: Int) = id.toast()


/**
 * The default tag is read at each call, so a later change to the global tag applies to later logs.
 */
fun String.logE(tag: String = LogUtils.getConfig().globalTag) {
    LogUtils.eTag(tag, this)
}

@JvmName("logEOf")
fun logE(msg: String, tag: String = LogUtils.getConfig().globalTag) = msg.logE(tag)

fun String.logI(tag: String = LogUtils.getConfig().globalTag) {
    LogUtils.iTag(tag, this)
}

fun String.logD(tag: String = LogUtils.getConfig().globalTag) {
    LogUtils.dTag(tag, this)
}

fun String.logV(tag: String = LogUtils.getConfig().globalTag) {
    LogUtils.vTag(tag, this)
}

fun String.logW(tag: String = LogUtils.getConfig().globalTag) {
    LogUtils.wTag(tag, this)
}

/**
 * 以JSON格式输出日志
 * @param tag 日志标签
 */
fun Any.logJson(tag: String = LogUtils.getConfig().globalTag) {
    // Accepts any object; the JSON formatting is left to LogUtils.json.
    LogUtils.json(tag, this)
}
