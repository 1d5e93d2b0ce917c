package com.lxj.xpopup.kotlin

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Description: 弹窗配置数据类
 *
 * 该类封装了弹窗的所有配置参数，使用 data class 提供 toString()、equals()、hashCode() 方法。
 * 配置参数分为以下几类：
 * - 基础配置: popupType, viewBinding, popupAnimationType
 * - 尺寸与位置: targetView, width, height, maxWidth, maxHeight, offsetX, offsetY, isCenterHorizontal, popupPosition
 * - 核心行为: isViewMode, dismissOnBackPressed, dismissOnTouchOutside, autoDismiss
 * - 视觉效果: hasShadowBg, hasBlurBg, borderRadius, shadowBgColor, isDarkTheme
 * - 软键盘与输入: autoOpenSoftInput, moveUpToKeyboard, isCoverSoftInput, isRequestFocus, autoFocusEditText
 * - 状态栏与导航栏: hasStatusBar, hasNavigationBar, isLightStatusBar, isLightNavigationBar, statusBarBgColor, navigationBarColor, hasStatusBarShadow
 * - 高级功能: enableDrag, isClickThrough, isTouchThrough, isThreeDrag, enableShowWhenAppBackground
 * - 回调与钩子: popupCallback, onCreateListener, onDismissListener, customAnimator
 * - 其他配置: positionByWindowCenter, keepScreenOn, animationDuration, notDismissWhenTouchInView
 *
 * @param popupType 弹窗类型
 * @param viewBinding ViewBinding 工厂函数，用于创建弹窗内容视图
 * @param popupAnimationType 弹窗动画类型
 * @param targetView 依附弹窗的目标视图
 * @param width 弹窗宽度
 * @param height 弹窗高度
 * @param maxWidth 弹窗最大宽度
 * @param maxHeight 弹窗最大高度
 * @param offsetX X 方向偏移量
 * @param offsetY Y 方向偏移量
 * @param isCenterHorizontal 是否水平居中
 * @param isViewMode 是否为 ViewMode
 * @param dismissOnBackPressed 是否允许按返回键关闭
 * @param dismissOnTouchOutside 是否允许点击外部关闭
 * @param autoDismiss 是否自动关闭
 * @param hasShadowBg 是否有阴影背景
 * @param hasBlurBg 是否有模糊背景
 * @param customAnimator 自定义动画器
 * @param autoOpenSoftInput 是否自动打开软键盘
 * @param moveUpToKeyboard 是否移动到键盘上方
 * @param isCoverSoftInput 弹窗是否覆盖软键盘
 * @param popupPosition 弹窗位置
 * @param hasStatusBarShadow 是否显示状态栏阴影
 * @param hasStatusBar 是否显示状态栏
 * @param hasNavigationBar 是否显示导航栏
 * @param navigationBarColor 导航栏颜色
 * @param isLightNavigationBar 是否为亮色导航栏
 * @param isLightStatusBar 是否为亮色状态栏
 * @param statusBarBgColor 状态栏背景色
 * @param enableDrag 是否启用拖动
 * @param isRequestFocus 是否请求焦点
 * @param autoFocusEditText 是否自动对焦编辑框
 * @param isDarkTheme 是否使用深色主题
 * @param isClickThrough 是否支持点击穿透
 * @param isTouchThrough 是否支持触摸穿透
 * @param enableShowWhenAppBackground 是否在应用进入后台时仍显示
 * @param isThreeDrag 是否启用三段式拖拽
 * @param positionByWindowCenter 是否根据窗口中心定位
 * @param keepScreenOn 是否保持屏幕常亮
 * @param borderRadius 边框圆角大小
 * @param shadowBgColor 阴影背景色
 * @param animationDuration 动画时长
 * @param notDismissWhenTouchInView 点击此视图时不触发关闭
 * @param popupCallback Popup 生命周期回调
 * @param onCreateListener ViewBinding 创建并绑定后的回调
 * @param onDismissListener 弹窗消失时的回调
 */
data class PopupConfig<VB : ViewBinding>(
    // ===================== 基础配置 =====================
    val popupType: PopupType, // 弹窗类型
    val viewBinding: (LayoutInflater) -> VB, // ViewBinding 工厂函数，用于创建弹窗内容视图
    val popupAnimationType: PopupAnimationType? = null, // 弹窗动画类型

    // ===================== 尺寸与位置 =====================
    val targetView: View? = null, // 依附弹窗的目标视图
    val width: Int = 0, // 弹窗宽度
    val height: Int = 0, // 弹窗高度
    val maxWidth: Int = 0, // 弹窗最大宽度
    val maxHeight: Int = 0, // 弹窗最大高度
    val offsetX: Int = 0, // X 方向偏移量
    val offsetY: Int = 0, // Y 方向偏移量
    val isCenterHorizontal: Boolean = false, // 是否水平居中
    val isViewMode: Boolean = false, // 是否为 ViewMode
    val dismissOnBackPressed: Boolean = true, // 是否允许按返回键关闭
    val dismissOnTouchOutside: Boolean = true, // 是否允许点击外部关闭
    val autoDismiss: Boolean = true, // 是否自动关闭
    val hasShadowBg: Boolean = true, // 是否有阴影背景
    val hasBlurBg: Boolean = false, // 是否有模糊背景
    val customAnimator: PopupAnimator? = null, // 自定义动画器
    val autoOpenSoftInput: Boolean = false, // 是否自动打开软键盘
    val moveUpToKeyboard: Boolean = true, // 是否移动到键盘上方
    val isCoverSoftInput: Boolean = false, // 弹窗是否覆盖软键盘

    val popupPosition: PopupPosition? = null, // 弹窗位置
    val hasStatusBarShadow: Boolean = false, // 是否显示状态栏阴影
    val hasStatusBar: Boolean = true, // 是否显示状态栏
    val hasNavigationBar: Boolean = true, // 是否显示导航栏
    val navigationBarColor: Int = 0, // 导航栏颜色
    val isLightNavigationBar: Boolean = false, // 是否为亮色导航栏
    val isLightStatusBar: Boolean = false, // 是否为亮色状态栏
    val statusBarBgColor: Int = 0, // 状态栏背景色
    val enableDrag: Boolean = false, // 是否启用拖动
    val isRequestFocus: Boolean = true, // 是否请求焦点
    val autoFocusEditText: Boolean = true, // 是否自动对焦编辑框
    val isDarkTheme: Boolean = false, // 是否使用深色主题
    val isClickThrough: Boolean = false, // 是否支持点击穿透
    val isTouchThrough: Boolean = false, // 是否支持触摸穿透
    val enableShowWhenAppBackground: Boolean = false, // 是否在应用进入后台时仍显示
    val isThreeDrag: Boolean = false, // 是否启用三段式拖拽
    val positionByWindowCenter: Boolean = false, // 是否根据窗口中心定位
    val keepScreenOn: Boolean = false, // 是否保持屏幕常亮
    val borderRadius: Float = 15f, // 边框圆角大小
    val shadowBgColor: Int = 0, // 阴影背景色
    val animationDuration: Int = -1, // 动画时长
    val notDismissWhenTouchInView: View? = null, // 点击此视图时不触发关闭

    // ===================== 回调与钩子 =====================
    val popupCallback: XPopupCallback? = null, // Popup 生命周期回调
    val onCreateListener: ((VB, IPopupController) -> Unit)? = null, // ViewBinding 创建并绑定后的回调
    val onDismissListener: (() -> Unit)? = null, // 弹窗消失时的回调
)
