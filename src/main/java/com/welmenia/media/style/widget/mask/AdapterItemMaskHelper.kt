/*
 * Shows one reusable long-press menu over a list item's FrameLayout and animates its buttons in.
 * Which buttons appear depends on whether the item is the user's own content. show moves the
 * single inflated mask from its previous container to the new one. createView then rebinds the
 * buttons, starts the animation and wires the clicks. Every button click removes the mask before
 * passing the position to the listener given to setMaskItemListener. Only one item can show the
 * mask at a time because every call shares the same view instance.
 */
package com.welmenia.media.style.widget.mask

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemLongShieldBlackLayoutBinding

class AdapterItemMaskHelper<T : BaseMenuItem>(val context: Context) {

    /**
     * Inflated once per helper and reused for every item, so it must be detached from its old
     * parent before it is added anywhere else.
     */
    private val maskItemLayout: View = context.layoutInflater(R.layout.item_long_shield_black_layout)

    /**
     * Container that last received the mask; dismiss removes the view from it but keeps the
     * reference.
     */
    private var rootFrameLayout: FrameLayout? = null

    @Synchronized
    fun show(frameLayout: FrameLayout, item: T?, position: Int) {
        // Android's addView throws if the child already has a parent, so the mask is removed from
        // the previous container first.
        rootFrameLayout?.removeView(maskItemLayout)
        rootFrameLayout = frameLayout
        // Buttons, animation and listeners are set up before addView, so the mask is attached
        // already configured.
        createView(item, position)
        rootFrameLayout?.addView(maskItemLayout)
    }

    fun dismiss() {
        rootFrameLayout?.removeView(maskItemLayout)
    }

    private fun createView(item: T?, position: Int) {
        val binding = ItemLongShieldBlackLayoutBinding.bind(maskItemLayout)
        val animatorSet = AnimatorSet()
        val radiusAnimator = binding.maskBg?.getRadiusAnimator()
        // A null item falls into the else branch: it gets block, shield and complain, while only
        // the user's own content gets delete.
        if (item?.isMyselfContent() == true) {
            binding.apply {
                tvDelete.visibility = View.VISIBLE
                tvBlack.visibility = View.GONE
                tvShield.visibility = View.GONE
                tvComplain.visibility = View.GONE
                animatorSet.play(radiusAnimator)
            }
        } else {
            binding.apply {
                tvDelete.visibility = View.GONE
                tvBlack.visibility = View.VISIBLE
                tvShield.visibility = View.VISIBLE
                tvComplain.visibility = View.VISIBLE
                // Phase one moves tvBlack from 0 to -105dp and tvComplain from 0 to +105dp
                // alongside the radius animation. Phase two eases them back 10dp to -95dp and
                // +95dp.
                val startLength = dp2px(105f)
                val endlength = dp2px(95f)
                val blockAnimator = ObjectAnimator.ofFloat(tvBlack, View.TRANSLATION_X, -startLength, -endlength)
                animatorSet.apply {
                    play(radiusAnimator)
                        .with(ObjectAnimator.ofFloat(tvBlack, View.TRANSLATION_X, 0f, -startLength))
                        .with(ObjectAnimator.ofFloat(tvComplain, View.TRANSLATION_X, 0f, startLength))
                    play(blockAnimator).with(ObjectAnimator.ofFloat(tvComplain, View.TRANSLATION_X, startLength, endlength))
                    // Chains phase two after the radius group; with the 200 ms set duration
                    // applied to each child, the whole sequence takes about 400 ms.
                    play(radiusAnimator).before(blockAnimator)
                }
            }
        }
        animatorSet.run {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200
            start()
        }
        // Tapping or long-pressing the mask background closes it without notifying the listener.
        maskItemLayout.throttleClick { dismiss() }
        maskItemLayout.onLongClick(returnValue = true) { dismiss() }
        // Each action dismisses first, then reports the lambda's View receiver and the position
        // captured when show was called.
        binding.tvBlack.throttleClick {
            dismiss()
            itemMaskClickListener?.onBlack(this, position)
        }
        binding.tvShield.throttleClick {
            dismiss()
            itemMaskClickListener?.onShield(this, position)
        }
        binding.tvDelete.throttleClick {
            dismiss()
            itemMaskClickListener?.onDelete(this, position)
        }
        binding.tvComplain.throttleClick {
            dismiss()
            itemMaskClickListener?.onComplain(this, position)
        }
    }

    /**
     * Read at click time, so a listener set after show still receives that mask's clicks; while
     * null, clicks only dismiss.
     */
    private var itemMaskClickListener: ItemMaskClickListener? = null

    fun setMaskItemListener(listener: ItemMaskClickListener?) {
        this.itemMaskClickListener = listener
    }

    interface ItemMaskClickListener {
        fun onBlack(view: View, position: Int)
        fun onShield(view: View, position: Int)
        fun onDelete(view: View, position: Int)
        fun onComplain(view: View, position: Int)
    }

    /**
     * No-op defaults let callers override just the actions they handle.
     */
    abstract class SimpleItemMaskClickListener : ItemMaskClickListener {
        override fun onBlack(view: View, position: Int) {}
        override fun onShield(view: View, position: Int) {}
        override fun onDelete(view: View, position: Int) {}
        override fun onComplain(view: View, position: Int) {}
    }
}
