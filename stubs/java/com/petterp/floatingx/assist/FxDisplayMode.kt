// Stand-in for FloatingX 2.x com.petterp.floatingx.assist.FxDisplayMode (not served by the registry).
package com.petterp.floatingx.assist

/**
 * Normal: the float can be dragged and clicked; ClickOnly: only clicked.
 */
enum class FxDisplayMode {
    /**
     * DisplayOnly, which FloatingX also has, is left out here.
     */
    Normal, ClickOnly
}
