/*
 * Item contract: mask eligibility, and own content that selects the delete-only menu.
 */
package com.welmenia.media.style.widget.mask

abstract class BaseMenuItem {
    abstract fun isSupportMask(): Boolean

    abstract fun isMyselfContent(): Boolean
}
