/*
 * Text input that, while the global configuration disallows copy and paste, blocks long-press,
 * drops focus on touch and turns off the cursor insertion handle. The touch listener runs before
 * onTouchEvent and returns false, so onTouchEvent still receives each event and switches the
 * handle off on every press.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.welmenia.media.global.Configuration
import java.lang.reflect.Field

class CommentInputView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // The setting is read once here, so if it changes later, long-click stays as it was set at
        // construction.
        if (!Configuration.getInstance().globalCanCopyPaste()) {
            isLongClickable = false
        }
        setOnTouchListener { _, _ ->
            if (!Configuration.getInstance().globalCanCopyPaste()) {
                clearFocus()
            }
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Acts only on the press and before super handles it, so the flag is already off when the
        // tap places the cursor.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (!Configuration.getInstance().globalCanCopyPaste()) {
                setInsertionDisabled()
            }
        }
        return super.onTouchEvent(event)
    }

    // Turns off the editor's insertion handle via reflection
    private fun setInsertionDisabled() {
        // Reaches private framework fields; any exception, such as a field that is not present, is
        // swallowed and the handle stays enabled.
        try {
            val editorField: Field = TextView::class.java.getDeclaredField("mEditor")
            editorField.isAccessible = true
            val editorObject = editorField.get(this)
            val editorClass =
                Class.forName("android.widget.Editor")
            val mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled")
            mInsertionControllerEnabledField.isAccessible = true
            mInsertionControllerEnabledField.set(editorObject, false)
        } catch (ignored: java.lang.Exception) {
        }
    }
}
