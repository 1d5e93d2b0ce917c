/*
 * Quantity picker built in code from a minus button, a numeric EditText and a plus button laid out
 * in a row. Buttons and setters all go through setAmount, which clamps to 1..maxValue and writes
 * the text. The text-change listener then reports the value through onAmountChange, or pulls typed
 * values above the maximum back down.
 */
package com.welmenia.media.mall.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.mall.R

/**
 * 数量选择：减号、可输入的数量、加号；数量在 1 到 [setMaxValue] 之间，输入框清空时为 0
 */
class AmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to Int.MAX_VALUE, so there is no upper bound until setMaxValue is called.
     */
    private var maxValue = Int.MAX_VALUE
    /**
     * Null until setOnAmountChange is called; changes before that are not reported.
     */
    private var onAmountChange: ((Int) -> Unit)? = null

    private val etAmount = EditText(context).apply {
        gravity = Gravity.CENTER
        background = null
        inputType = InputType.TYPE_CLASS_NUMBER
        // Limits input to 6 digits, so typed values stay below 1,000,000 and toIntOrNull never
        // overflows.
        filters = arrayOf(InputFilter.LengthFilter(6))
        textSize = 14f
        setTextColor(R.color.app_main_text_color_90.toColorInt())
        setPadding(0, 0, 0, 0)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = 28f.dp2px().toInt()
        // Steps from the current text; with an empty field (0), minus gives -1, which setAmount
        // raises to 1.
        addView(button("-") { setAmount(getCurrentAmount() - 1) }, LayoutParams(size, size))
        addView(etAmount, LayoutParams(48f.dp2px().toInt(), size))
        addView(button("+") { setAmount(getCurrentAmount() + 1) }, LayoutParams(size, size))
        // Runs on every text change, including those from setAmount. Typing 9 with max 5 calls
        // setAmount(5), whose own change then reports 5. Typed values below 1, or an empty field,
        // are reported as is, e.g. 0.
        etAmount.doAfterTextChanged {
            // 超过上限时改为上限
            val amount = getCurrentAmount()
            if (amount > maxValue) setAmount(maxValue) else onAmountChange?.invoke(amount)
        }
        // Starts at 1; the listener is not set yet, so this value is not reported.
        setAmount(1)
    }

    private fun button(text: String, action: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 16f
        setTextColor(R.color.app_main_text_color_90.toColorInt())
        setBackgroundColor(R.color.color_F0F0F0.toColorInt())
        // Ignores a second tap within 100 ms, so quick repeated taps are partly dropped.
        throttleClick(100) { action() }
    }

    private fun setAmount(amount: Int) {
        // Clamps to 1..maxValue, e.g. 7 with max 5 gives 5, and 0 gives 1.
        val value = amount.coerceAtMost(maxValue).coerceAtLeast(1)
        etAmount.setText(value.toString())
        // Keeps the cursor at the end after the text is replaced.
        etAmount.setSelection(etAmount.length())
    }

    fun setDefaultValue(value: Int) = setAmount(value)

    fun setMaxValue(max: Int) {
        // A max below 1 is raised to 1. Lowering the max under the current amount trims the amount
        // at once.
        maxValue = max.coerceAtLeast(1)
        if (getCurrentAmount() > maxValue) setAmount(maxValue)
    }

    fun setOnAmountChange(listener: (Int) -> Unit) {
        onAmountChange = listener
    }

    /**
     * An empty or non-numeric field reads as 0.
     */
    fun getCurrentAmount(): Int = etAmount.text.toString().toIntOrNull() ?: 0

    fun clearAmountFocus() = etAmount.clearFocus()
}
