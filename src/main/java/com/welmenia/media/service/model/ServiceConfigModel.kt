/*
 * Carries the service page display settings as plain Ints and passes them through a Parcel. The
 * no-argument constructor supplies the defaults: style 1, three rows, and every show/hide flag set
 * to 1.
 */
package com.welmenia.media.service.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceConfigModel(
    val style: Int,// 风格：1：经典集成，2：极简样式
    val maxRows: Int, // 最多将服务分类聚合
    val recentlyUse: Int, // 最近使用，0：不显示，1：显示
    val weatherTemperature: Int, // 天气及温度，0：不显示，1：显示
    val windHumidity: Int, // 风力及湿度，0：不显示，1：显示
    val geoLocation: Int// 地理位置，0：不显示，1：显示
) : Parcelable {

    // 默认值
    constructor() : this(1, 3, 1, 1, 1, 1)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in Creator, because Parcel fields are read by
        // position, not by name.
        parcel.writeInt(style)
        parcel.writeInt(maxRows)
        parcel.writeInt(recentlyUse)
        parcel.writeInt(weatherTemperature)
        parcel.writeInt(windHumidity)
        parcel.writeInt(geoLocation)
    }

    class Creator : Parcelable.Creator<ServiceConfigModel> {
        override fun createFromParcel(parcel: Parcel): ServiceConfigModel {
            // Arguments are evaluated left to right, so each readInt fills the field written at
            // the same position.
            return ServiceConfigModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ServiceConfigModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceConfigModel> = Creator()
    }
}
