/*
 * Small app-wide helpers for getting the application context, checking strings, building the
 * launcher icon bitmap and probing raw resources. A Flow operator copies list-carrying models with
 * their null items removed.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.welmenia.media.basiclib.R
import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun applicationContext(): Context = Utils.getApp().applicationContext

/**
 * Accepts only positive integers without leading zeros: "10" matches, while "0", "007" and "-5" do
 * not.
 */
fun CharSequence.isMatchInteger() = RegexUtils.isMatch("^[1-9]\\d*\$", this)
fun String?.ifTextEmpty(defaultValue: Function0<String>) = if (isNullOrEmpty()) defaultValue() else this

/**
 * Uses the launcher drawable when it resolves and falls back to the installed app icon. The !!
 * throws if both are null.
 */
fun getAppIconBitmap(): Bitmap = (R.drawable.ic_logo_launcher.toDrawable() ?: AppUtils.getAppIcon())!!.toBitmap()

/**
 * Tests existence by opening the id as a raw resource. Any exception counts as missing.
 */
fun Context.isResExist(id: Int) = try {
    resources.openRawResource(id)
    true
} catch (e: Exception) {
    false
}

/**
 * Copies the model and drops null entries from its list data.
 */
inline fun <reified T> Flow<BaseModel<List<T>>>.filterNotNullWithBaseList(): Flow<BaseModel<List<T>>> = map { baseModel ->
    BaseModel<List<T>>().apply {
        msg = baseModel.msg
        code = baseModel.code
        isSuccess = baseModel.isSuccess
        tenantDomainName = baseModel.tenantDomainName
        // A null list stays null, while [a, null, b] becomes [a, b].
        data = baseModel.data?.filterNotNull()
    }
}
