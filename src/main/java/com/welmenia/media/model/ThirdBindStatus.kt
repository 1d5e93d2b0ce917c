/*
 * Holds one third-party account binding record and passes it between Android components as a
 * Parcelable. The parcel constructor reads the fields in the order writeToParcel writes them:
 * openType, isBind, openId, openUserNickName. Changing one order without the other misreads every
 * later field.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class ThirdBindStatus(var openType:String?, //绑定类型
                           var isBind:Int,  //是否绑定 0未绑定 1已绑定
                           var openId:String?,       //第三方 openId
                           var openUserNickName:String? //昵称
) : Parcelable{

    /**
     * True only when isBind is exactly 1, so 0 or any other value, such as 2, counts as unbound.
     */
    val isBindStatus: Boolean
        get() =  isBind == 1

    companion object CREATOR : Parcelable.Creator<ThirdBindStatus> {
        override fun createFromParcel(parcel: Parcel): ThirdBindStatus {
            return ThirdBindStatus(parcel)
        }

        override fun newArray(size: Int): Array<ThirdBindStatus?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openType)
        parcel.writeInt(isBind)
        parcel.writeString(openId)
        parcel.writeString(openUserNickName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
