/*
 * Defines fixed required and optional platform labels, each pairing an id with a localized name.
 * It also turns a list of label ids into one string of names joined by semicolons.
 */
package com.welmenia.media.style.extensions

import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.model.PlatformLabelBean

//必选标签
val requiredLabels: List<PlatformLabelBean>
    get() = listOf(
            PlatformLabelBean("10", R.string.str_label_10.toText()),
            PlatformLabelBean("11", R.string.str_label_11.toText()),
            PlatformLabelBean("12", R.string.str_label_12.toText()),
            PlatformLabelBean("13", R.string.str_label_13.toText()),
            PlatformLabelBean("14", R.string.str_label_14.toText()),
            PlatformLabelBean("15", R.string.str_label_15.toText())
    )
//可选标签
val optionalLabels: List<PlatformLabelBean>
    get() = listOf(
            PlatformLabelBean("30", R.string.str_label_30.toText()),
            PlatformLabelBean("31", R.string.str_label_31.toText()),
            PlatformLabelBean("32", R.string.str_label_32.toText()),
            PlatformLabelBean("33", R.string.str_label_33.toText())
    )


/**
 * Id "15" is always dropped and unknown ids are skipped. Input order is kept, so
 * ["10","15","99","30"] gives the names for 10 and 30 joined by ";".
 */
fun List<String>.getLabels(): String {
    // The getters rebuild both lists on each call and resolve the string resources at that moment.
    val allLabels = requiredLabels + optionalLabels
    return this.filter { it != "15" }.mapNotNull { id -> allLabels.find { it.id == id } }.joinToString(";") { it.name }
}
