// Stand-in for FloatingX 2.x com.petterp.floatingx.assist.FxGravity (not served by the registry).
package com.petterp.floatingx.assist

import android.view.Gravity

/**
 * Where the float starts in its parent.
 */
enum class FxGravity(val value: Int) {
    /**
     * Only two of FloatingX's gravities exist here.
     */
    DEFAULT(Gravity.START or Gravity.TOP),
    RIGHT_OR_BOTTOM(Gravity.END or Gravity.BOTTOM),
}
