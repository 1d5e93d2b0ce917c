/*
 * Builder-style extensions for AppCompat AlertDialog: showAlertDialog creates a builder, applies
 * the caller's configuration block to it and shows the result. Each configuration helper accepts
 * either a resource id or literal text or items, prefers the literal value, and returns the same
 * builder so calls can be chained. The button helpers run the optional listener and then dismiss
 * the dialog.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

fun Context.showAlertDialog(func: AlertDialog.Builder.() -> Unit): AlertDialog {
    val builder = AlertDialog.Builder(this)
    func(builder)
    // show() both creates and displays the dialog; the returned instance lets the caller dismiss
    // or update it later.
    return builder.show()
}

fun AlertDialog.Builder.listItems(
    @ArrayRes res: Int? = null,
    items: List<CharSequence>? = null,
    listener: (dialog: DialogInterface, which: Int) -> Unit
): AlertDialog.Builder {
    // A non-null items list wins over res; with neither, an empty list is used, so the dialog has
    // no rows.
    var actualItems = items
    if (actualItems == null) {
        if (res != null) {
            actualItems = context.resources.getStringArray(res).toList()
        } else {
            actualItems = emptyList<CharSequence>()
        }
    }
    setItems(actualItems.toTypedArray()) { dialog, which ->
        listener(dialog, which)
    }
    return this
}

fun AlertDialog.Builder.listSingleChoiceItems(
    @ArrayRes res: Int? = null,
    items: List<CharSequence>? = null,
    initialCheckedItem: Int = 0,
    listener: (dialog: DialogInterface, which: Int) -> Unit
): AlertDialog.Builder {
    // Same item resolution as listItems: items first, then the array resource, then an empty list.
    var actualItems = items
    if (actualItems == null) {
        if (res != null) {
            actualItems = context.resources.getStringArray(res).toList()
        } else {
            actualItems = emptyList<CharSequence>()
        }
    }
    if (initialCheckedItem < -1 && initialCheckedItem >= actualItems.size) {
        throw IllegalArgumentException(
            "Initial selection $initialCheckedItem must be between -1 and the size of your items array " + actualItems.size
        )
    }
    // An initialCheckedItem of -1 leaves every row unchecked; the default 0 pre-checks the first
    // row.
    setSingleChoiceItems(actualItems.toTypedArray(), initialCheckedItem) { dialog, which ->
        listener(dialog, which)
    }
    return this
}


fun AlertDialog.Builder.negativeButton(
    @StringRes res: Int? = null, text: CharSequence? = null,
    listener: (() -> Unit)? = null): AlertDialog.Builder {
    // Text takes precedence over res; res is only resolved through getString when text is null.
    var actualTitle = text;
    if (actualTitle == null) {
        actualTitle = res?.let { context.getString(it) } ?: ""
    }
    setNegativeButton(actualTitle) { dialog: DialogInterface, _: Int ->
        listener?.invoke()
        dialog.dismiss()
    }
    return this
}

fun AlertDialog.Builder.positiveButton(
    @StringRes res: Int? = null,
    text: CharSequence? = null,
    listener: (() -> Unit)? = null
): AlertDialog.Builder {
    var actualTitle = text;
    if (actualTitle == null) {
        actualTitle = res?.let { context.getString(it) } ?: ""
    }
    // Same text-over-res resolution and listener-then-dismiss order as negativeButton.
    setPositiveButton(actualTitle) { dialog: DialogInterface, _: Int ->
        listener?.invoke()
        dialog.dismiss()
    }
    return this
}

fun AlertDialog.Builder.neutralButton(
    @StringRes res: Int? = null,
    text: CharSequence? = null,
    listener: (() -> Unit)? = null
): AlertDialog.Builder {
    var actualTitle = text;
    if (actualTitle == null) {
        actualTitle = res?.let { context.getString(it) } ?: ""
    }
    setNeutralButton(actualTitle) { dialog: DialogInterface, _: Int ->
        listener?.invoke()
        dialog.dismiss()
    }
    return this
}

fun AlertDialog.Builder.title(@StringRes res: Int? = null, text: CharSequence? = null): AlertDialog.Builder {
    // Resolves like the button helpers, text first and res only when text is null.
    var actualTitle = text;
    if (actualTitle == null) {
        actualTitle = res?.let { context.getString(it) } ?: ""
    }
    setTitle(actualTitle)
    return this
}

fun AlertDialog.Builder.message(@StringRes res: Int? = null, text: CharSequence? = null): AlertDialog.Builder {
    // Same text-over-res resolution as title.
    var actualTitle = text;
    if (actualTitle == null) {
        actualTitle = res?.let { context.getString(it) } ?: ""
    }
    setMessage(actualTitle)
    return this
}
