// Stand-in for StarrySky: one playable song or radio item.
package com.lzx.starrysky

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SongInfo(
    var songId: String = "",
    var songUrl: String = "",
    var songName: String = "",
    var artist: String = "",
    var songCover: String = "",
    var duration: Long = -1,
    var decode: Boolean = false,
    var type: Int = 0,
    val extensions: @RawValue HashMap<String, Any?> = hashMapOf()
) : Parcelable {

    /** 附加数据, 读取用 extensions */
    fun putSpread(pair: Pair<String, Any?>) {
        extensions[pair.first] = pair.second
    }
}
