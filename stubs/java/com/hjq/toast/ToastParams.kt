// Stand-in for Toaster: what one toast shows.
package com.hjq.toast

import com.hjq.toast.style.CustomToastStyle

class ToastParams {
    var text: CharSequence? = null

    /** Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG, -1 为短时 */
    var duration: Int = -1

    var style: CustomToastStyle? = null
}
