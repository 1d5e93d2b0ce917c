/*
 * Builds system intents for the app's Settings details page, its notification settings and a
 * chooser to view a PDF file. Two of them branch on SDK level: notifications have their own page
 * from Oreo, and from Nougat the PDF is shared as a content URI with a read grant.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.net.toUri
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import java.io.File

fun getAppSettingsIntent(): Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
    data = "package:${Utils.getApp().packageName}".toUri()
}

fun openNotificationSetting(context: Context) {
    // From API 26 the notification page takes the package as an extra. Below that, the app details
    // page is opened with a package: URI.
    val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
    } else {
        Intent().apply {
            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            data = Uri.parse("package:" + context.packageName)
        }
    }

    context.startActivity(intent)
}

fun intentChooserPdf(file: File) = Intent(Intent.ACTION_VIEW).apply {
    flags =
        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
    addCategory(Intent.CATEGORY_DEFAULT)
    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        UriUtils.file2Uri(file).apply {
            // Uri has no addFlags, so this sets the flag on the outer Intent.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    } else {
        Uri.fromFile(file)
    }
    setDataAndType(uri, "application/pdf")
}.let { Intent.createChooser(it, "PDF") }
