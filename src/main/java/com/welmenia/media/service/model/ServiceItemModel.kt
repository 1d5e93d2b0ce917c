/*
 * Describes one service entry, with its icon, name and jump target fields, and passes these
 * strings through a Parcel.
 */
package com.welmenia.media.service.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceItemModel(
    val id: String?,
    val coverUrl: String?, // 服务图标
    val name: String, // 服务名称
    val jumpType: String?, // 01:机顶盒业务，02:h5/钉钉应用
    val jumpContentType: String?, // 01:栏目 02：节目，03：专题
    val jumpId: String?, // seq Id
    val jumpUrl: String? // H5地址
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Strings are written in declaration order. ServiceDataModel also embeds items through this
     * method, so changing the order breaks both classes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(coverUrl)
            writeString(name)
            writeString(jumpType)
            writeString(jumpContentType)
            writeString(jumpId)
            writeString(jumpUrl)
        }
    }

    class Creator : Parcelable.Creator<ServiceItemModel> {
        override fun createFromParcel(parcel: Parcel): ServiceItemModel {
            return parcel.run {
                ServiceItemModel(
                    readString(),
                    readString(),
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ServiceItemModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceItemModel> = Creator()
    }
}
