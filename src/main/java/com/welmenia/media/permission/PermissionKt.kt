/*
 * Puts PermissionX behind the string keys of PermissionCompat. A key is resolved to its permission
 * array and checked with PermissionUtils. Only if the permissions are not yet granted is the key
 * handed to PermissionX, which shows a top banner, a rationale dialog before the system prompt and
 * a dialog that forwards to settings. The caller's PermissionDsl block is applied first, and its
 * onGranted or onDenied callback runs once the outcome is known. The @JvmName functions give Java
 * callers plain static forms.
 */
@file:JvmName("PermissionKt")

package com.welmenia.media.permission

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toText

/**
 * key是否已授权
 */
fun String.isGrantedPermission(): Boolean {
    val permissions = this.getPermissions()
    // An unknown key yields an empty array and is reported as not granted, instead of being passed
    // to isGranted with no permissions.
    return if (permissions.isNotEmpty()) {
        PermissionUtils.isGranted(*permissions)
    } else {
        false
    }
}

/**
 * The extension above compiles to a static isGrantedPermission(String), which is the same JVM
 * signature as this function, so this one needs a different JVM name.
 */
@JvmName("isGrantedPermissionOf")
fun isGrantedPermission(key: String): Boolean = key.isGrantedPermission()

/**
 * key获取权限
 */
fun String.getPermissions(): Array<String> {
    return PermissionCompat.getPermissionByKey(this) ?: arrayOf()
}


/**
 *请求权限
 *
 * @receiver FragmentActivity
 * @param key String
 * @param dsl Function1<PermissionDsl, Unit>
 */
fun FragmentActivity.requestPermission(key: String, dsl: (PermissionDsl.() -> Unit)) {
    // The dsl block is applied before any check, so its callbacks are in place whether the answer
    // is immediate or arrives later from PermissionX.
    val mPermissionDsl = PermissionDsl().apply(dsl)

    // If the permissions are already granted, PermissionX is skipped and onGranted is called
    // synchronously, before this function returns.
    if (!key.isGrantedPermission()) {
        PermissionX.init(this)
            .permissions(key.getPermissions().toList())
            .explainReason(key, this)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // allGranted requires every permission of the key. For the video key, granting
                    // camera but not audio ends in onDenied.
                    mPermissionDsl.onGranted?.invoke()
                } else {
                    mPermissionDsl.onDenied?.invoke()
                }
            }
    } else {
        mPermissionDsl.onGranted?.invoke()
    }
}

/**
 *请求权限
 *
 * @receiver Fragment
 * @param key String
 * @param dsl Function1<PermissionDsl, Unit>
 */
fun Fragment.requestPermission(key: String, dsl: (PermissionDsl.() -> Unit)) {
    val mPermissionDsl = PermissionDsl().apply(dsl)

    if (!key.isGrantedPermission()) {
        // This follows the same flow as the activity version, but the dialogs use
        // requireContext(), which throws if the fragment is not attached.
        PermissionX.init(this)
            .permissions(key.getPermissions().toList())
            .explainReason(key, requireContext())
            .request { allGranted, _, _ ->
                if (allGranted) {
                    mPermissionDsl.onGranted?.invoke()
                } else {
                    mPermissionDsl.onDenied?.invoke()
                }
            }
    } else {
        mPermissionDsl.onGranted?.invoke()
    }
}

/**
 * The extension forms already compile to requestPermission(FragmentActivity, String, Function1)
 * and its Fragment counterpart, so these wrappers need another JVM name. They can share
 * requestPermissionOf because their parameter types differ.
 */
@JvmName("requestPermissionOf")
fun requestPermission(activity: FragmentActivity, key: String, dsl: (PermissionDsl.() -> Unit)) =
    activity.requestPermission(key, dsl)

@JvmName("requestPermissionOf")
fun requestPermission(fragment: Fragment, key: String, dsl: (PermissionDsl.() -> Unit)) =
    fragment.requestPermission(key, dsl)

/**
 * 请求权限，文案解释拦截
 *
 * @receiver PermissionBuilder
 * @param key String
 * @param context Context
 * @return PermissionBuilder
 */
private fun PermissionBuilder.explainReason(
    key: String,
    context: Context
): PermissionBuilder {
    // The progress listener shows a banner for the key while the request runs.
    // explainReasonBeforeRequest has PermissionX show the rationale before asking the system.
    return this.onProgressListener(PermissionProgressListener(key, context))
        .explainReasonBeforeRequest()
        .onExplainRequestReason { scope, deniedList, _ ->
            val permissionRationaleDialog = PermissionRationaleDialog(
                context,
                deniedList,
                getExplainRequestReasonByKey(key)
            )
            // The rationale dialog receives only the permissions still denied, together with the
            // key's text in which the feature name is bold.
            scope.showRequestReasonDialog(permissionRationaleDialog)
        }
        .onForwardToSettings { scope, deniedList ->
            val forwardToSettingsDialog = ForwardToSettingsDialog(context, deniedList)
            // This dialog is reached through PermissionX's forward-to-settings callback and gets
            // only the permissions still denied.
            scope.showForwardToSettingsDialog(forwardToSettingsDialog)
        }
}


/**
 *根据权限key,获取请求解释文案
 *
 * @param key String
 * @return SpannableStringBuilder
 */
private fun getExplainRequestReasonByKey(
    key: String
): SpannableStringBuilder {
    // Each known key builds its text as a lead-in, a bold feature name, then a closing part.
    // Storage, audio and video share the same surrounding strings and differ only in the bold
    // part, while camera and location have their own.
    return when (key) {
        PermissionCompat.KEY_STORAGE -> SpanUtils()
            .append(R.string.txt_permission_1.toText())
            .append(R.string.txt_local_album.toText()).setBold()
            .append(R.string.txt_permission_2.toText())
            .create()

        PermissionCompat.KEY_CAMERA -> SpanUtils()
            .append(R.string.txt_permission_3.toText())
            .append(R.string.txt_permission_capture.toText()).setBold()
            .append(R.string.txt_permission_4.toText())
            .create()

        PermissionCompat.KEY_AUDIO -> SpanUtils()
            .append(R.string.txt_permission_1.toText())
            .append(R.string.picture_tape.toText()).setBold()
            .append(R.string.txt_permission_2.toText())
            .create()

        PermissionCompat.KEY_VIDEO -> SpanUtils()
            .append(R.string.txt_permission_1.toText())
            .append(R.string.txt_permission_video_capture.toText()).setBold()
            .append(R.string.txt_permission_2.toText())
            .create()

        PermissionCompat.KEY_LOCATION -> SpanUtils()
            .append(R.string.txt_permission_5.toText())
            .append(R.string.txt_geographical_position.toText()).setBold()
            .append(R.string.txt_permission_6.toText())
            .create()

        else -> {
            // An unknown key gets empty text instead of an error, so the rationale dialog receives
            // no explanation.
            SpannableStringBuilder()
        }
    }
}
