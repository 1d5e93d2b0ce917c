/*
 * Gives a ConstraintLayout radio-group behaviour. Every CompoundButton added as a direct child
 * gets one shared listener. When any of them becomes checked, the others are unchecked and the
 * group listener receives the checked button's id; unchecking is never reported.
 */
package com.welmenia.media.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 可自由约束布局的单选组：直接子 View 中的 CompoundButton 互斥选中
 */
class ConstraintRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: ((group: ConstraintRadioGroup, checkedId: Int) -> Unit)? = null
    /**
     * Set while unchecking siblings, so their callbacks return at once instead of re-running the
     * loop.
     */
    private var updating = false

    private val childListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (updating || !isChecked) return@OnCheckedChangeListener
        updating = true
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is CompoundButton && child !== button) child.isChecked = false
        }
        updating = false
        listener?.invoke(this, button.id)
    }

    fun setOnCheckedChangeListener(listener: ((group: ConstraintRadioGroup, checkedId: Int) -> Unit)?) {
        this.listener = listener
    }

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        // This replaces any listener the button already had, and setting another one on the button
        // later takes it out of the mutual exclusion.
        if (view is CompoundButton) view.setOnCheckedChangeListener(childListener)
    }
}
