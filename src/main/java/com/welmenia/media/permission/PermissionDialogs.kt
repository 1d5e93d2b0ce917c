/*
 * Builds PermissionX rationale dialogs in code: a message above a right-aligned row with a cancel
 * button and a positive button. The base class takes the permissions, the message and the positive
 * label. The two subclasses only choose texts, one explaining a request and one sending the user
 * to settings. PermissionX reaches the buttons and the permission list through the three
 * overrides.
 */
package com.welmenia.media.permission

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.permissionx.guolindev.dialog.RationaleDialog
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText

/**
 * 文案加“取消”“确定”两个按钮的权限对话框，按钮的点击由 PermissionX 处理
 */
abstract class PermissionTextDialog(
    context: Context,
    private val permissions: List<String>,
    private val message: CharSequence,
    positiveText: CharSequence
) : RationaleDialog(context) {

    /**
     * Created when the dialog is constructed, before onCreate, so the overrides return the same
     * views that onCreate places in the layout.
     */
    private val negative = button(R.string.cancel.toText())
    private val positive = button(positiveText)

    private fun button(text: CharSequence) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 16f
        val padding = 12f.dp2px().toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = 20f.dp2px().toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The bottom padding is half of the others, so the button row sits nearer the edge.
            setPadding(padding, padding, padding, padding / 2)
            addView(TextView(context).apply {
                text = message
                textSize = 15f
            })
            addView(LinearLayout(context).apply {
                gravity = Gravity.END
                addView(negative)
                addView(positive)
            })
        })
    }

    override fun getPositiveButton(): View = positive

    override fun getNegativeButton(): View = negative

    override fun getPermissionsToRequest(): List<String> = permissions
}

/**
 * 申请权限前说明用途
 */
class PermissionRationaleDialog(context: Context, permissions: List<String>, reason: CharSequence) :
    PermissionTextDialog(context, permissions, reason, R.string.confirm.toText())

/**
 * 权限被永久拒绝后引导去系统设置开启
 */
class ForwardToSettingsDialog(context: Context, permissions: List<String>) :
    PermissionTextDialog(context, permissions, R.string.txt_permission_forward_settings.toText(), R.string.txt_permission_go_settings.toText())
