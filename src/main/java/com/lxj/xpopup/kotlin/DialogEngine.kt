/*
 * Collects popup settings through chained setters into one PopupConfig and turns them into a shown
 * XPopup popup. Each setter swaps the private config for a copy with one field changed and returns
 * the same engine. Calls can therefore come in any order, and the last value set for a field wins.
 * show() asks PopupViewCreatorFactory for a creator matched to the popup type, size settings and
 * listeners. It then builds the content view from the ViewBinding factory and feeds the remaining
 * settings into an XPopup.Builder. Nothing is reset after show(), so one engine can show again
 * with the same settings.
 */
package com.lxj.xpopup.kotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * 弹窗配置构建器
 * 链式调用风格
 *
 * 使用示例：
 * ```kotlin
 * DialogEngine<MyViewBinding>(context)
 *     .setPopupType(PopupType.BOTTOM)
 *     .setViewBinding(MyViewBinding::inflate)
 *     .setPopupAnimationType(PopupAnimationType.COMMON)
 *     .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
 *     .setOnCreateListener { binding, controller -> }
 *     .show()
 * ```
 */
class DialogEngine<VB : ViewBinding>(private val context: Context) {

    // 配置数据类，集中管理所有参数
    private var config = PopupConfig<VB>(
        popupType = PopupType.CENTER,
        viewBinding = { throw IllegalStateException() }
    )

    // === 基本配置链式方法 ===
    fun setPopupType(popupType: PopupType): DialogEngine<VB> {
        // Replaces the whole config with a copy instead of changing it in place; only popupType
        // differs. The type chooses the creator in show() and, for KEYBOARD, also forces the soft
        // input flags there.
        config = config.copy(popupType = popupType)
        return this
    }

    fun setViewBinding(viewBinding: (LayoutInflater) -> VB): DialogEngine<VB> {
        // Needed before show(): the default factory in config throws IllegalStateException. If
        // this setter is skipped, creator.create receives a factory that fails as soon as it is
        // invoked. A generated inflate reference such as MyViewBinding::inflate fits the expected
        // (LayoutInflater) -> VB shape.
        config = config.copy(viewBinding = viewBinding)
        return this
    }

    fun setPopupAnimationType(popupAnimationType: PopupAnimationType?): DialogEngine<VB> {
        // Null is accepted. show() calls popupAnimation only when transformAnimationType turns
        // this value into something non-null; otherwise the builder keeps its own animation.
        config = config.copy(popupAnimationType = popupAnimationType)
        return this
    }

    fun setTargetView(targetView: View?): DialogEngine<VB> {
        // When non-null, show() passes it to atView so the popup is placed relative to this view.
        // Null leaves positioning to the builder.
        config = config.copy(targetView = targetView)
        return this
    }

    fun setWidth(width: Int): DialogEngine<VB> {
        // Width, height and the two max sizes are never given to XPopup.Builder. show() hands them
        // to the creator from PopupViewCreatorFactory, which decides how they apply to the content
        // view.
        config = config.copy(width = width)
        return this
    }

    fun setHeight(height: Int): DialogEngine<VB> {
        config = config.copy(height = height)
        return this
    }

    fun setMaxWidth(maxWidth: Int): DialogEngine<VB> {
        config = config.copy(maxWidth = maxWidth)
        return this
    }

    fun setMaxHeight(maxHeight: Int): DialogEngine<VB> {
        config = config.copy(maxHeight = maxHeight)
        return this
    }

    fun setOffsetX(offsetX: Int): DialogEngine<VB> {
        // Both offsets go straight to the builder's offsetX and offsetY in show().
        config = config.copy(offsetX = offsetX)
        return this
    }

    fun setOffsetY(offsetY: Int): DialogEngine<VB> {
        config = config.copy(offsetY = offsetY)
        return this
    }

    // === 弹窗行为配置方法 ===
    fun isCenterHorizontal(isCenterHorizontal: Boolean): DialogEngine<VB> {
        // Each boolean setter from here on stores one flag that show() passes unchanged to the
        // XPopup.Builder method of the same name.
        config = config.copy(isCenterHorizontal = isCenterHorizontal)
        return this
    }

    fun isViewMode(isViewMode: Boolean): DialogEngine<VB> {
        config = config.copy(isViewMode = isViewMode)
        return this
    }

    fun dismissOnBackPressed(dismissOnBackPressed: Boolean): DialogEngine<VB> {
        config = config.copy(dismissOnBackPressed = dismissOnBackPressed)
        return this
    }

    fun dismissOnTouchOutside(dismissOnTouchOutside: Boolean): DialogEngine<VB> {
        config = config.copy(dismissOnTouchOutside = dismissOnTouchOutside)
        return this
    }

    fun autoDismiss(autoDismiss: Boolean): DialogEngine<VB> {
        config = config.copy(autoDismiss = autoDismiss)
        return this
    }

    fun hasShadowBg(hasShadowBg: Boolean): DialogEngine<VB> {
        config = config.copy(hasShadowBg = hasShadowBg)
        return this
    }

    fun hasBlurBg(hasBlurBg: Boolean): DialogEngine<VB> {
        config = config.copy(hasBlurBg = hasBlurBg)
        return this
    }

    fun customAnimator(customAnimator: PopupAnimator?): DialogEngine<VB> {
        // Passing null clears an animator set earlier. show() calls customAnimator on the builder
        // only when this is non-null.
        config = config.copy(customAnimator = customAnimator)
        return this
    }

    fun autoOpenSoftInput(autoOpenSoftInput: Boolean): DialogEngine<VB> {
        // For PopupType.KEYBOARD this value has no effect, since show() sets autoOpenSoftInput and
        // moveUpToKeyboard to true after the main chain.
        config = config.copy(autoOpenSoftInput = autoOpenSoftInput)
        return this
    }

    fun moveUpToKeyboard(moveUpToKeyboard: Boolean): DialogEngine<VB> {
        config = config.copy(moveUpToKeyboard = moveUpToKeyboard)
        return this
    }

    fun isCoverSoftInput(isCoverSoftInput: Boolean): DialogEngine<VB> {
        config = config.copy(isCoverSoftInput = isCoverSoftInput)
        return this
    }

    fun popupPosition(popupPosition: PopupPosition?): DialogEngine<VB> {
        // With null, show() never calls popupPosition, so the builder's own choice stays in place.
        config = config.copy(popupPosition = popupPosition)
        return this
    }

    fun hasStatusBarShadow(hasStatusBarShadow: Boolean): DialogEngine<VB> {
        config = config.copy(hasStatusBarShadow = hasStatusBarShadow)
        return this
    }

    fun hasStatusBar(hasStatusBar: Boolean): DialogEngine<VB> {
        config = config.copy(hasStatusBar = hasStatusBar)
        return this
    }

    fun hasNavigationBar(hasNavigationBar: Boolean): DialogEngine<VB> {
        config = config.copy(hasNavigationBar = hasNavigationBar)
        return this
    }

    fun navigationBarColor(navigationBarColor: Int): DialogEngine<VB> {
        config = config.copy(navigationBarColor = navigationBarColor)
        return this
    }

    fun isLightNavigationBar(isLightNavigationBar: Boolean): DialogEngine<VB> {
        config = config.copy(isLightNavigationBar = isLightNavigationBar)
        return this
    }

    fun isLightStatusBar(isLightStatusBar: Boolean): DialogEngine<VB> {
        config = config.copy(isLightStatusBar = isLightStatusBar)
        return this
    }

    fun statusBarBgColor(statusBarBgColor: Int): DialogEngine<VB> {
        config = config.copy(statusBarBgColor = statusBarBgColor)
        return this
    }

    fun enableDrag(enableDrag: Boolean): DialogEngine<VB> {
        config = config.copy(enableDrag = enableDrag)
        return this
    }

    fun isRequestFocus(isRequestFocus: Boolean): DialogEngine<VB> {
        config = config.copy(isRequestFocus = isRequestFocus)
        return this
    }

    fun autoFocusEditText(autoFocusEditText: Boolean): DialogEngine<VB> {
        config = config.copy(autoFocusEditText = autoFocusEditText)
        return this
    }

    fun isDarkTheme(isDarkTheme: Boolean): DialogEngine<VB> {
        config = config.copy(isDarkTheme = isDarkTheme)
        return this
    }

    fun isClickThrough(isClickThrough: Boolean): DialogEngine<VB> {
        config = config.copy(isClickThrough = isClickThrough)
        return this
    }

    fun isTouchThrough(isTouchThrough: Boolean): DialogEngine<VB> {
        config = config.copy(isTouchThrough = isTouchThrough)
        return this
    }

    fun enableShowWhenAppBackground(enableShowWhenAppBackground: Boolean): DialogEngine<VB> {
        config = config.copy(enableShowWhenAppBackground = enableShowWhenAppBackground)
        return this
    }

    fun isThreeDrag(isThreeDrag: Boolean): DialogEngine<VB> {
        config = config.copy(isThreeDrag = isThreeDrag)
        return this
    }

    fun positionByWindowCenter(positionByWindowCenter: Boolean): DialogEngine<VB> {
        config = config.copy(positionByWindowCenter = positionByWindowCenter)
        return this
    }

    fun keepScreenOn(keepScreenOn: Boolean): DialogEngine<VB> {
        config = config.copy(keepScreenOn = keepScreenOn)
        return this
    }

    fun borderRadius(borderRadius: Float): DialogEngine<VB> {
        config = config.copy(borderRadius = borderRadius)
        return this
    }

    fun shadowBgColor(shadowBgColor: Int): DialogEngine<VB> {
        config = config.copy(shadowBgColor = shadowBgColor)
        return this
    }

    fun animationDuration(animationDuration: Int): DialogEngine<VB> {
        config = config.copy(animationDuration = animationDuration)
        return this
    }

    fun notDismissWhenTouchInView(notDismissWhenTouchInView: View?): DialogEngine<VB> {
        // Forwarded to the builder only when non-null.
        config = config.copy(notDismissWhenTouchInView = notDismissWhenTouchInView)
        return this
    }

    fun popupCallback(popupCallback: XPopupCallback?): DialogEngine<VB> {
        // Forwarded through setPopupCallback only when non-null. It is separate from the dismiss
        // listener, which goes to the creator instead.
        config = config.copy(popupCallback = popupCallback)
        return this
    }

    // === 回调监听器 ===
    fun setOnCreateListener(listener: (VB, IPopupController) -> Unit): DialogEngine<VB> {
        // Stored in config and given to the creator in show() together with the dismiss listener;
        // this engine never calls either listener itself.
        config = config.copy(onCreateListener = listener)
        return this
    }

    fun setOnDismissListener(listener: () -> Unit): DialogEngine<VB> {
        config = config.copy(onDismissListener = listener)
        return this
    }

    /**
     * 构建并显示弹窗
     */
    fun show(): BasePopupView {
        // A fresh creator is built on every show() call from the config as it is at that moment.
        // Settings changed after one show() therefore affect only later calls.
        val creator = PopupViewCreatorFactory.getCreator<VB>(
            popupType = config.popupType,
            context = context,
            width = config.width,
            height = config.height,
            maxWidth = config.maxWidth,
            maxHeight = config.maxHeight,
            onCreateListener = config.onCreateListener,
            onDismissListener = config.onDismissListener
        )
        // The content view is built before the builder so that asCustom can wrap it at the end.
        val popupView = creator.create(config.viewBinding)

        // 使用 XPopup.Builder 构建
        val xpopupBuilder = XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .offsetX(config.offsetX)
            .offsetY(config.offsetY)
            .isCenterHorizontal(config.isCenterHorizontal)
            .isViewMode(config.isViewMode)
            .dismissOnBackPressed(config.dismissOnBackPressed)
            .dismissOnTouchOutside(config.dismissOnTouchOutside)
            .autoDismiss(config.autoDismiss)
            .hasShadowBg(config.hasShadowBg)
            .hasBlurBg(config.hasBlurBg)
            .autoOpenSoftInput(config.autoOpenSoftInput)
            .moveUpToKeyboard(config.moveUpToKeyboard)
            .isCoverSoftInput(config.isCoverSoftInput)
            .hasStatusBarShadow(config.hasStatusBarShadow)
            .hasStatusBar(config.hasStatusBar)
            .hasNavigationBar(config.hasNavigationBar)
            .navigationBarColor(config.navigationBarColor)
            .isLightNavigationBar(config.isLightNavigationBar)
            .isLightStatusBar(config.isLightStatusBar)
            .statusBarBgColor(config.statusBarBgColor)
            .enableDrag(config.enableDrag)
            .isRequestFocus(config.isRequestFocus)
            .autoFocusEditText(config.autoFocusEditText)
            .isDarkTheme(config.isDarkTheme)
            .isClickThrough(config.isClickThrough)
            .isTouchThrough(config.isTouchThrough)
            .enableShowWhenAppBackground(config.enableShowWhenAppBackground)
            .isThreeDrag(config.isThreeDrag)
            .positionByWindowCenter(config.positionByWindowCenter)
            .keepScreenOn(config.keepScreenOn)
            .borderRadius(config.borderRadius)
            .shadowBgColor(config.shadowBgColor)
            .animationDuration(config.animationDuration)

        // 可选配置
        if (config.targetView != null) {
            // Optional settings are applied only when set, so a null never overrides a default the
            // builder already holds.
            xpopupBuilder.atView(config.targetView)
        }
        // This runs after the builder chain above, so for keyboard popups it overrides the earlier
        // values of autoOpenSoftInput and moveUpToKeyboard. For example, autoOpenSoftInput(false)
        // combined with PopupType.KEYBOARD still ends up true.
        if (config.popupType == PopupType.KEYBOARD) {
            // 键盘弹窗特殊处理
            xpopupBuilder.autoOpenSoftInput(true).moveUpToKeyboard(true)
        }
        if (config.customAnimator != null) {
            xpopupBuilder.customAnimator(config.customAnimator)
        }
        if (config.popupPosition != null) {
            xpopupBuilder.popupPosition(config.popupPosition)
        }
        if (config.notDismissWhenTouchInView != null) {
            xpopupBuilder.notDismissWhenTouchInView(config.notDismissWhenTouchInView)
        }
        if (config.popupCallback != null) {
            xpopupBuilder.setPopupCallback(config.popupCallback)
        }
        // transformAnimationType is evaluated once for the check and again for the value. When it
        // returns null, no animation is set.
        if (transformAnimationType(config.popupAnimationType) != null) {
            xpopupBuilder.popupAnimation(transformAnimationType(config.popupAnimationType))
        }

        // The builder was created with isDestroyOnDismiss(true), so the returned BasePopupView is
        // flagged to be destroyed when dismissed. Keep it only to dismiss or query the open popup,
        // and call show() again for a new one.
        return xpopupBuilder.asCustom(popupView).show()
    }
}
