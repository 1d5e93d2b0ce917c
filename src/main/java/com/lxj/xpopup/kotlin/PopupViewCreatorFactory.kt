/*
 * Builds XPopup popups whose content comes from a ViewBinding. getCreator captures the popup type,
 * the sizes and the listeners. create then inflates the binding, wraps it with those settings in a
 * BindingContent, and returns the popup subclass for that type. In onCreate, each subclass has the
 * content place the binding root in its own container and give the listener a controller. Each
 * subclass also reads its maximum size from the content.
 */
package com.lxj.xpopup.kotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PositionPopupView

/**
 * 用 ViewBinding 的根视图创建弹窗
 */
interface IPopupViewCreator<VB : ViewBinding> {
    fun create(viewBinding: (LayoutInflater) -> VB): BasePopupView
}

object PopupViewCreatorFactory {

    /**
     * A size of 0 means "not set". Width and height fall back in BindingContent.attach; maxWidth
     * and maxHeight fall back to the popup's own limits.
     */
    fun <VB : ViewBinding> getCreator(
        popupType: PopupType,
        context: Context,
        width: Int,
        height: Int,
        maxWidth: Int,
        maxHeight: Int,
        onCreateListener: ((VB, IPopupController) -> Unit)?,
        onDismissListener: (() -> Unit)?,
    ): IPopupViewCreator<VB> = object : IPopupViewCreator<VB> {
        override fun create(viewBinding: (LayoutInflater) -> VB): BasePopupView {
            // Inflates with the context's LayoutInflater and no parent. Each create call builds a
            // new binding, so no two popups share views.
            val content = BindingContent(
                viewBinding(LayoutInflater.from(context)),
                width, height, maxWidth, maxHeight, onCreateListener, onDismissListener
            )
            // The when has no else, so a new PopupType will not compile without a branch here.
            // KEYBOARD is built as the same bottom popup as BOTTOM.
            return when (popupType) {
                PopupType.CENTER -> BindingCenterPopupView(context, content)
                PopupType.BOTTOM, PopupType.KEYBOARD -> BindingBottomPopupView(context, content)
                PopupType.ATTACH -> BindingAttachPopupView(context, content)
                PopupType.POSITION -> BindingPositionPopupView(context, content)
            }
        }
    }
}

/**
 * The binding root is inflated without a parent, so its layout size is lost; a width or height
 * of 0 falls back to the given default width and WRAP_CONTENT.
 */
private class BindingContent<VB : ViewBinding>(
    val binding: VB,
    val width: Int,
    val height: Int,
    val maxWidth: Int,
    val maxHeight: Int,
    val onCreateListener: ((VB, IPopupController) -> Unit)?,
    val onDismissListener: (() -> Unit)?,
) {
    /**
     * Runs from each popup's onCreate, so the views are attached only once XPopup creates the
     * popup. Example: a center popup with width 0 and height 200 gets MATCH_PARENT by 200 px. An
     * attach popup with both sizes 0 gets WRAP_CONTENT in both directions.
     */
    fun attach(popupView: BasePopupView, container: FrameLayout, defaultWidth: Int) {
        container.addView(
            binding.root,
            FrameLayout.LayoutParams(
                if (width != 0) width else defaultWidth,
                if (height != 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The listener runs after the root is in the container, and the controller it receives
        // closes this same popup.
        onCreateListener?.invoke(binding, object : IPopupController {
            override fun dismiss(delay: Long) {
                // Only a positive delay waits; 0 and negative values dismiss at once.
                if (delay > 0) popupView.delayDismiss(delay) else popupView.dismiss()
            }
        })
    }
}

/**
 * Centered popup whose content fills the container width unless a width is given.
 */
private class BindingCenterPopupView<VB : ViewBinding>(context: Context, private val content: BindingContent<VB>) :
    CenterPopupView(context) {
    override fun getMaxWidth() = if (content.maxWidth != 0) content.maxWidth else super.getMaxWidth()
    override fun getMaxHeight() = if (content.maxHeight != 0) content.maxHeight else super.getMaxHeight()
    /**
     * centerPopupContainer belongs to CenterPopupView. Each subclass passes its own container and
     * default width.
     */
    override fun onCreate() = content.attach(this, centerPopupContainer, ViewGroup.LayoutParams.MATCH_PARENT)
    /**
     * Forwards XPopup's dismiss notification to onDismissListener, if one was given.
     */
    override fun onDismiss() {
        content.onDismissListener?.invoke()
    }
}

/**
 * Used for both BOTTOM and KEYBOARD; the content fills the width by default.
 */
private class BindingBottomPopupView<VB : ViewBinding>(context: Context, private val content: BindingContent<VB>) :
    BottomPopupView(context) {
    override fun getMaxWidth() = if (content.maxWidth != 0) content.maxWidth else super.getMaxWidth()
    override fun getMaxHeight() = if (content.maxHeight != 0) content.maxHeight else super.getMaxHeight()
    override fun onCreate() = content.attach(this, bottomPopupContainer, ViewGroup.LayoutParams.MATCH_PARENT)
    override fun onDismiss() {
        content.onDismissListener?.invoke()
    }
}

private class BindingAttachPopupView<VB : ViewBinding>(context: Context, private val content: BindingContent<VB>) :
    AttachPopupView(context) {
    override fun getMaxWidth() = if (content.maxWidth != 0) content.maxWidth else super.getMaxWidth()
    override fun getMaxHeight() = if (content.maxHeight != 0) content.maxHeight else super.getMaxHeight()
    /**
     * Attach popups default to wrap-content width, so the content sizes to itself instead of
     * stretching across the container.
     */
    override fun onCreate() = content.attach(this, attachPopupContainer, ViewGroup.LayoutParams.WRAP_CONTENT)
    override fun onDismiss() {
        content.onDismissListener?.invoke()
    }
}

/**
 * Placed by PositionPopupView; like center and bottom popups, its content fills the container
 * width by default.
 */
private class BindingPositionPopupView<VB : ViewBinding>(context: Context, private val content: BindingContent<VB>) :
    PositionPopupView(context) {
    override fun getMaxWidth() = if (content.maxWidth != 0) content.maxWidth else super.getMaxWidth()
    override fun getMaxHeight() = if (content.maxHeight != 0) content.maxHeight else super.getMaxHeight()
    override fun onCreate() = content.attach(this, positionPopupContainer, ViewGroup.LayoutParams.MATCH_PARENT)
    override fun onDismiss() {
        content.onDismissListener?.invoke()
    }
}
