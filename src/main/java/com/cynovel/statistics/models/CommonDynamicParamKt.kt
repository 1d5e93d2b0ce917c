/*
 * Shared formatter rendering times as year-month-day and 24-hour hour:minute:second text.
 */
@file:JvmName("CommonDynamicParamKt")

package com.cynovel.statistics.models

import java.text.SimpleDateFormat
import java.util.Locale

internal val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CANADA)
