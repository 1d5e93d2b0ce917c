// Stand-in for FloatingX 2.x com.petterp.floatingx.listener.IFxTouchListener (not served by the registry).
package com.petterp.floatingx.listener

/**
 * Touches on the float: a finger goes down on it, and is lifted again.
 */
interface IFxTouchListener {
    fun onDown() {}

    fun onUp() {}
}
