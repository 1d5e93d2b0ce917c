// Stand-in for PermissionX: checks with ContextCompat and asks through the Activity Result API.
package com.permissionx.guolindev.request

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.ProgressListener
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.dialog.RationaleDialog

/**
 * In this stub every permission, special ones such as SYSTEM_ALERT_WINDOW and
 * MANAGE_EXTERNAL_STORAGE included, is asked through RequestMultiplePermissions, whereas
 * PermissionX sends such special permissions through their own settings screens.
 */
class PermissionBuilder internal constructor(
    private val activity: FragmentActivity,
    private val permissions: List<String>
) {
    private var progressListener: ProgressListener? = null
    private var explainBeforeRequest = false
    private var explainCallback: ExplainReasonCallbackWithBeforeParam? = null
    private var forwardCallback: ForwardToSettingsCallback? = null
    private var requestCallback: RequestCallback? = null
    private var forwarded = false

    fun onProgressListener(listener: ProgressListener) = apply { progressListener = listener }

    fun explainReasonBeforeRequest() = apply { explainBeforeRequest = true }

    fun onExplainRequestReason(callback: ExplainReasonCallbackWithBeforeParam) = apply { explainCallback = callback }

    fun onForwardToSettings(callback: ForwardToSettingsCallback) = apply { forwardCallback = callback }

    fun request(callback: RequestCallback) {
        requestCallback = callback
        val denied = denied()
        val explain = explainCallback
        when {
            denied.isEmpty() -> finish()
            explainBeforeRequest && explain != null -> explain.onExplainReason(ExplainScope(this), denied, true)
            else -> requestNow(denied)
        }
    }

    private fun denied() = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }

    internal fun requestNow(list: List<String>) {
        progressListener?.onRequestStart()
        launch(ActivityResultContracts.RequestMultiplePermissions(), list.toTypedArray()) {
            progressListener?.onRequestEnd()
            afterRequest()
        }
    }

    private fun afterRequest() {
        val denied = denied()
        val (rationale, permanent) = denied.partition { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        val explain = explainCallback
        val forward = forwardCallback
        when {
            denied.isEmpty() -> finish()
            rationale.isNotEmpty() && explain != null -> explain.onExplainReason(ExplainScope(this), rationale, false)
            permanent.isNotEmpty() && forward != null && !forwarded -> {
                forwarded = true
                forward.onForwardToSettings(ForwardScope(this), permanent)
            }
            else -> finish()
        }
    }

    internal fun showDialog(dialog: RationaleDialog, onPositive: () -> Unit) {
        dialog.setOnCancelListener { finish() }
        dialog.show()
        dialog.getPositiveButton().setOnClickListener {
            dialog.setOnCancelListener(null)
            dialog.dismiss()
            onPositive()
        }
        dialog.getNegativeButton()?.setOnClickListener { dialog.cancel() }
    }

    internal fun forwardToSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        launch(ActivityResultContracts.StartActivityForResult(), intent) { finish() }
    }

    private fun <I, O> launch(contract: ActivityResultContract<I, O>, input: I, onResult: () -> Unit) {
        var launcher: ActivityResultLauncher<I>? = null
        val registered = activity.activityResultRegistry.register("permissionx#${nextKey++}", contract) {
            launcher?.unregister()
            onResult()
        }
        launcher = registered
        registered.launch(input)
    }

    private fun finish() {
        val denied = denied()
        requestCallback?.onResult(denied.isEmpty(), permissions - denied.toSet(), denied)
    }

    private companion object {
        var nextKey = 0
    }
}
