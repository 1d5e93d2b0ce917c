/*
 * Parses and formats dates with a yyyy-MM-dd pattern. A bottom-sheet picker dialog reports the
 * chosen day back as a string in that same pattern.
 */
package com.welmenia.media.extensions

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.welmenia.media.basiclib.R
import com.welmenia.media.theme.SkinTheme
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The getter builds a new formatter on each read, so callers never share a SimpleDateFormat
 * instance.
 */
@get:SuppressLint("SimpleDateFormat")
val defaultDateFormat: SimpleDateFormat
    get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

/**
 * Null or empty input yields 0L and is not parsed.
 */
fun String?.string2Millis(): Long = if (isNullOrEmpty()) 0L else TimeUtils.string2Millis(this, defaultDateFormat)

fun Long.millis2String(pattern: String): String = TimeUtils.millis2String(this, pattern)

private val displayTypeList = mutableListOf(0, 1, 2)

/**
 * Both defaults are evaluated on each call, so by default the picker opens on the current time and
 * allows no later date.
 */
fun Context.dateTimePickerOf(
    defaultDate: Long = System.currentTimeMillis(),
    maxDate: Long = System.currentTimeMillis(),
    choose: (String)->Unit = {}) {
    val dialog = CardDatePickerDialog.builder(this)
        .setTitle("")
        .setDisplayType(displayTypeList)
        .setBackGroundModel(2)
        .showBackNow(false)
        .setDefaultTime(defaultDate)
        .setMaxTime(maxDate)
        .setTouchHideable(false)
        .setChooseDateModel(0)
        .setWrapSelectorWheel(false)
        .setThemeColor(SkinTheme.colorPrimary())
        .showDateLabel(true)
        .showFocusDateInfo(true)
        .setOnChoose(R.string.confirm.toText()) {
            // The picked millis are formatted with defaultDateFormat, so choose receives
            // yyyy-MM-dd text that string2Millis can parse back.
            choose(TimeUtils.millis2String(it, defaultDateFormat))
        }
        .setOnCancel(R.string.cancel.toText()) { }
        .build()
    // Hideability is turned off after show, which, together with setTouchHideable(false), keeps
    // the sheet from being dismissed by dragging it down.
    dialog.show()
    (dialog as BottomSheetDialog).behavior.isHideable = false
}
