/*
 * Holds one navigation column, which may nest child columns and carry separate images for its
 * selected and unselected states. It is passed between components as a Parcelable. writeToParcel
 * and the Parcel constructor must use the same field order. Each nullable list, Boolean or image
 * is written as an int flag (0 for null, 1 for present) followed by its value. Child columns are
 * written and read recursively through CREATOR.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class Column(
    val children: List<Column>?,
    val hasChildren: Boolean?,
    val showChildren: Boolean?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpType: String,
    val jumpUrl: String?,
    val title: String?,
    val navBg: String?,
    val titleImg: TabImageModel?,
    val activeTitleImg: TabImageModel?,
    val logoImage: String?,
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. A leading int of 0 turns a field into
     * null; any other value means its data follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else mutableListOf<Column>().apply {
                // After the presence flag comes the child count, then each child's full field set,
                // so grandchildren are decoded too.
                repeat(parcel.readInt()) {
                    add(CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let {
            // A Boolean takes two ints, the presence flag and then 1 for true or 0 for false.
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else TabImageModel.CREATOR.createFromParcel(
                parcel
            )
        },
        parcel.readInt().let {
            if (it == 0) null else TabImageModel.CREATOR.createFromParcel(
                parcel
            )
        },
        parcel.readString()
    )

    /**
     * Returns true only when both images exist and both have a non-empty url; if either is
     * missing, this is false.
     */
    fun isIconVisible(): Boolean {
        return titleImg?.url.isNullOrEmpty().not() && activeTitleImg?.url.isNullOrEmpty().not()
    }

    /**
     * Picks activeTitleImg when selected and titleImg otherwise, and returns null if the chosen
     * image is absent.
     */
    fun getImageUrl(isSelected: Boolean): String? {
        val image = if (isSelected) {
            activeTitleImg
        } else {
            titleImg
        }
        return image?.url
    }

    /**
     * Width is stored as text, so "48" gives 48, while "48px", a null width or a missing image
     * gives -1.
     */
    fun getImageWidth(isSelected: Boolean): Int {
        val image = if (isSelected) {
            activeTitleImg
        } else {
            titleImg
        }
        return image?.width?.toIntOrNull() ?: -1
    }

    /**
     * Parses height the same way as the width, returning -1 when it is missing or not an integer.
     */
    fun getImageHeight(isSelected: Boolean): Int {
        val image = if (isSelected) {
            activeTitleImg
        } else {
            titleImg
        }
        return image?.height?.toIntOrNull() ?: -1
    }

    data class TabImageModel(
        val url: String?,
        val height: String?,
        val width: String?,
    ) : Parcelable {
        /**
         * Reads url, height and width in the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(height)
            parcel.writeString(width)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TabImageModel> {
            override fun createFromParcel(parcel: Parcel): TabImageModel {
                return TabImageModel(parcel)
            }

            override fun newArray(size: Int): Array<TabImageModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        children.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                // For example, two children write 1, then 2, then each child's fields in turn.
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        hasChildren.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        showChildren.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if(it) 1 else 0)
            }
        }

        parcel.writeString(jumpContentType)

        parcel.writeString(jumpId)

        parcel.writeString(jumpType)

        parcel.writeString(jumpUrl)

        parcel.writeString(title)

        parcel.writeString(navBg)

        // A present image writes flag 1 and then its three strings, which the constructor reads
        // back through TabImageModel.CREATOR.
        titleImg.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        activeTitleImg.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(logoImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Column> {
        override fun createFromParcel(parcel: Parcel): Column {
            return Column(parcel)
        }

        override fun newArray(size: Int): Array<Column?> {
            return arrayOfNulls(size)
        }
    }
}
