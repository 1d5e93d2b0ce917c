/*
 * A Parcelable pair of a third-party login type and a bind flag, which is kept here as a nullable
 * string rather than an int. writeToParcel and the parcel constructor must both keep openType
 * before isBind.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 第三方信息.
 */
data class ThirdInfo(var openType: String?/**第三方登录类型*/,
                     var isBind: String? /**是否绑定*/ )
        : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openType)
        parcel.writeString(isBind)
    }

    companion object CREATOR : Parcelable.Creator<ThirdInfo> {
        override fun createFromParcel(parcel: Parcel): ThirdInfo {
            return ThirdInfo(parcel)
        }

        override fun newArray(size: Int): Array<ThirdInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Private, so only CREATOR builds an instance from a parcel.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString() ){

    }
}
