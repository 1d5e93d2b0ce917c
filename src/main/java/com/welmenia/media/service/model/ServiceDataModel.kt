/*
 * Holds one service category with its items, limits how many items the collapsed view shows, and
 * passes the whole tree through a Parcel. The limit is ServiceHelper.getMaxRows() times the grid's
 * span count. Writing and reading share a null marker and a count, so the nested items can be
 * rebuilt in place.
 */
package com.welmenia.media.service.model

import android.os.Parcel
import android.os.Parcelable

import com.welmenia.media.service.utils.ServiceHelper

import java.util.ArrayList

data class ServiceDataModel(
    val id: String, // 分类ID
    val name: String?, // 分类名称
    val serviceEntityList: List<ServiceItemModel>? // 服务
) : Parcelable {

    fun isShowMore(spanCount: Int): Boolean {
        // With max rows 3 and span count 4 the limit is 12, so a list of 13 returns true and a
        // list of 12 returns false; a null list always returns false.
        return serviceEntityList != null && serviceEntityList.size > ServiceHelper.getMaxRows() * spanCount
    }

    /**
     * 取默认'最多将服务分类聚合'数应显示的子项
     */
    fun takeServiceEntityList(spanCount: Int): List<ServiceItemModel>? {
        return serviceEntityList?.take(ServiceHelper.getMaxRows() * spanCount)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(name)
            // A leading 0 or 1 records whether the list is null, so an empty list and a null list
            // come back as different values.
            if (serviceEntityList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serviceEntityList.size)
                // Items are written inline without their own markers, so they must be read back
                // with ServiceItemModel's CREATOR in the same order.
                serviceEntityList.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    class Creator : Parcelable.Creator<ServiceDataModel> {
        override fun createFromParcel(parcel: Parcel): ServiceDataModel {
            return parcel.run {
                val id = readString()!!
                val name = readString()
                var serviceEntityList: List<ServiceItemModel>? = null

                if (readInt() != 0) {
                    val count = readInt()
                    serviceEntityList = ArrayList(count)
                    repeat(count) {
                        serviceEntityList.add(ServiceItemModel.CREATOR.createFromParcel(parcel))
                    }
                }

                ServiceDataModel(id, name, serviceEntityList)
            }
        }

        override fun newArray(size: Int): Array<ServiceDataModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceDataModel> = Creator()
    }
}
