// Stand-in for VasDolly: this build is not channel-packed, so there is no channel.
package com.tencent.vasdolly.helper

import android.content.Context

object ChannelReaderUtil {
    @JvmStatic
    fun getChannel(context: Context): String? = null
}
