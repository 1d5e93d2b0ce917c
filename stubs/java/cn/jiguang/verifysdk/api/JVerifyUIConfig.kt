// Stand-in for JVerification: look of the one-key login page, which is never shown here.
package cn.jiguang.verifysdk.api

import android.content.Context
import android.view.View
import android.widget.Toast

class JVerifyUIConfig private constructor() {

    fun interface CustomViewClickListener {
        fun onClicked(context: Context, view: View)
    }

    /**
     * Every setter ignores its argument and build() returns a config holding no settings, unlike
     * JVerification, whose builder keeps them for the login page.
     */
    class Builder {
        fun setNumberSize(size: Int) = this
        fun setPrivacyState(checked: Boolean) = this
        fun setNavHidden(hidden: Boolean) = this
        fun setPrivacyTextSize(size: Int) = this
        fun setPrivacyCheckboxInCenter(center: Boolean) = this
        fun setStatusBarTransparent(transparent: Boolean) = this
        fun setLogBtnHeight(height: Int) = this
        fun setLogBtnWidth(width: Int) = this
        fun setAppPrivacyColor(baseColor: Int, linkColor: Int) = this
        fun setPrivacyNameAndUrlBeanList(list: MutableList<PrivacyBean>) = this
        fun setUncheckedImgPath(path: String) = this
        fun setCheckedImgPath(path: String) = this
        fun setPrivacyText(prefix: String, suffix: String) = this
        fun setPrivacyOffsetX(x: Int) = this
        fun setPrivacyTopOffsetY(y: Int) = this
        fun setPrivacyCheckboxHidden(hidden: Boolean) = this
        fun setPrivacyCheckboxSize(size: Int) = this
        fun enableHintToast(enable: Boolean, toast: Toast?) = this
        fun addCustomView(view: View, finishFlag: Boolean, listener: CustomViewClickListener?) = this
        fun build() = JVerifyUIConfig()
    }
}
