/*
 * Holds the details of one live broadcast and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every field in one fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so a field added, removed or moved on one side must
 * change on the other too. Booleans travel as 0/1 ints, while the nullable Ints and the nested
 * LinkInfo are each preceded by a 0/1 presence flag. The small helper methods turn raw fields into
 * display decisions: picture-and-text live, vertical layout, external link and which image to
 * show.
 */
package com.welmenia.media.news.model

import android.os.Parcel
import android.os.Parcelable

/**
 * id and title are the only non-null strings; createFromParcel reads them with !!, so a parcel
 * holding null in either position throws a NullPointerException.
 */
data class LiveDetailModel(
    val id: String,
    val title: String,
    val description: String?,
    val stream: String?,
    val startTime: String?,
    val liveStatus: String?,
    val groupId: String?,
    val groupImageUrl: String?,
    val groupIsFans: Boolean,
    val groupName: String?,
    val userName: String?,
    val headImage: String?,
    val isAppointment: Boolean,
    val isComment: Boolean,
    val viewCount: String?,
    val picWordTopImage: String?,
    val isPicWordLive: Int?,
    val defaultPage: Int?,
    val playbackVideoUrl: String?,
    val subscribeVideoUrl: String?,
    val listImages: List<String>?,
    val shareImageUrl: String?,
    val shareTitle: String?,
    val shareUrl: String?,
    val shareDescription: String?,
    val liveForm: Int?,
    val placeholderUrl: String?,
    val backgroundUrl: String?,
    val showAudience: Boolean,
    val showLiveStreamingRoom: Boolean,
    val showChatRoom: Boolean,
    val showMoreLive: Boolean,
    val enableExternalLink: Boolean,
    val externalLinkImage: String?,
    val externalLinkName: String?,
    val linkInfo: LinkInfo?,
    val tenantName: String?,
    val tenantLogo: String?,
    val livePassword: String?,
    val isEncryption: Boolean
) : Parcelable {

    /**
     * 是否是媒体号帖子
     */
    fun isMediaGroup(): Boolean {
        // Both null and an empty groupId give false; any other string, even blank spaces, gives
        // true.
        return groupId.isNullOrEmpty().not()
    }

    /**
     * 是否是图文直播
     */
    fun isGraphic(): Boolean {
        // Only the value 1 counts; null or any other number, such as 0 or 2, gives false.
        return isPicWordLive == 1
    }

    /**
     * 是否是竖屏直播
     */
    fun isVertical(): Boolean {
        // Only liveForm 2 means vertical; null or any other value gives false.
        return liveForm == 2
    }

    /**
     * 是否是外链显示
     */
    fun isShowLink(): Boolean {
        // Both conditions must hold: enableExternalLink true with externalLinkImage null or ""
        // still gives false.
        return enableExternalLink && externalLinkImage.isNullOrEmpty().not()
    }

    /**
     * 获取小图
     */
    fun getMinImageUrl(): String? {
        // Takes the first entry; a null or empty list gives null instead of throwing.
        return listImages?.getOrNull(0)
    }

    /**
     * 获取大图
     */
    fun getBigImageUrl(): String? {
        // Takes the second entry, so a list with a single image gives null here while
        // getMinImageUrl still returns that image.
        return listImages?.getOrNull(1)
    }

    /**
     * 0 says the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel format; it must stay in step with createFromParcel,
     * because nothing in the parcel marks which value belongs to which field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(stream)
        parcel.writeString(startTime)
        parcel.writeString(liveStatus)
        parcel.writeString(groupId)
        parcel.writeString(groupImageUrl)
        parcel.writeInt(if (groupIsFans) 1 else 0)
        parcel.writeString(groupName)
        parcel.writeString(userName)
        parcel.writeString(headImage)
        parcel.writeInt(if (isAppointment) 1 else 0)
        parcel.writeInt(if (isComment) 1 else 0)
        parcel.writeString(viewCount)
        parcel.writeString(picWordTopImage)
        // A presence flag comes first, then the value only if present: 1 is written as the ints 1,
        // 1, and null as the single int 0.
        if (isPicWordLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPicWordLive)
        }
        if (defaultPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultPage)
        }
        parcel.writeString(playbackVideoUrl)
        parcel.writeString(subscribeVideoUrl)
        // A null list and an empty list stay distinct, because createStringArrayList returns null
        // for what writeStringList writes for null.
        parcel.writeStringList(listImages)
        parcel.writeString(shareImageUrl)
        parcel.writeString(shareTitle)
        parcel.writeString(shareUrl)
        parcel.writeString(shareDescription)
        if (liveForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveForm)
        }
        parcel.writeString(placeholderUrl)
        parcel.writeString(backgroundUrl)
        parcel.writeInt(if (showAudience) 1 else 0)
        parcel.writeInt(if (showLiveStreamingRoom) 1 else 0)
        parcel.writeInt(if (showChatRoom) 1 else 0)
        parcel.writeInt(if (showMoreLive) 1 else 0)
        parcel.writeInt(if (enableExternalLink) 1 else 0)
        parcel.writeString(externalLinkImage)
        parcel.writeString(externalLinkName)
        // LinkInfo writes its four strings inline with no class name, so the reader must call
        // LinkInfo.CREATOR directly after reading the flag.
        if (linkInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            linkInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(tenantName)
        parcel.writeString(tenantLogo)
        parcel.writeString(livePassword)
        parcel.writeInt(if (isEncryption) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LiveDetailModel> {
        override fun createFromParcel(parcel: Parcel): LiveDetailModel {
            // Each read consumes the next value in the parcel, so these lines must follow the
            // writer's order one for one.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val description = parcel.readString()
            val stream = parcel.readString()
            val startTime = parcel.readString()
            val liveStatus = parcel.readString()
            val groupId = parcel.readString()
            val groupImageUrl = parcel.readString()
            val groupIsFans = parcel.readInt() != 0
            val groupName = parcel.readString()
            val userName = parcel.readString()
            val headImage = parcel.readString()
            val isAppointment = parcel.readInt() != 0
            val isComment = parcel.readInt() != 0
            val viewCount = parcel.readString()
            val picWordTopImage = parcel.readString()
            // The flag is read first, and the second readInt runs only when the flag is nonzero,
            // which keeps the parcel position aligned with what the writer put there.
            val isGraphicLiveInt = if (parcel.readInt() == 0) null else parcel.readInt()
            val defaultPageInt = if (parcel.readInt() == 0) null else parcel.readInt()
            val playbackVideoUrl = parcel.readString()
            val subscribeVideoUrl = parcel.readString()
            val listImages = parcel.createStringArrayList()
            val shareImageUrl = parcel.readString()
            val shareTitle = parcel.readString()
            val shareUrl = parcel.readString()
            val shareDescription = parcel.readString()
            val liveFormInt = if (parcel.readInt() == 0) null else parcel.readInt()
            val placeholderUrl = parcel.readString()
            val backgroundUrl = parcel.readString()
            val showAudience = parcel.readInt() != 0
            val showLiveStreamingRoom = parcel.readInt() != 0
            val showChatRoom = parcel.readInt() != 0
            val showMoreLive = parcel.readInt() != 0
            val enableExternalLink = parcel.readInt() != 0
            val externalLinkImage = parcel.readString()
            val externalLinkName = parcel.readString()
            // Any nonzero flag means present; the writer only ever writes 1 here.
            val linkInfo = if (parcel.readInt() != 0) {
                LinkInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val tenantName = parcel.readString()
            val tenantLogo = parcel.readString()
            val livePassword = parcel.readString()
            val isEncryption = parcel.readInt() != 0

            // The arguments are positional, so their order must match the constructor;
            // isGraphicLiveInt fills isPicWordLive and liveFormInt fills liveForm.
            return LiveDetailModel(
                id,
                title,
                description,
                stream,
                startTime,
                liveStatus,
                groupId,
                groupImageUrl,
                groupIsFans,
                groupName,
                userName,
                headImage,
                isAppointment,
                isComment,
                viewCount,
                picWordTopImage,
                isGraphicLiveInt,
                defaultPageInt,
                playbackVideoUrl,
                subscribeVideoUrl,
                listImages,
                shareImageUrl,
                shareTitle,
                shareUrl,
                shareDescription,
                liveFormInt,
                placeholderUrl,
                backgroundUrl,
                showAudience,
                showLiveStreamingRoom,
                showChatRoom,
                showMoreLive,
                enableExternalLink,
                externalLinkImage,
                externalLinkName,
                linkInfo,
                tenantName,
                tenantLogo,
                livePassword,
                isEncryption
            )
        }

        /**
         * Gives a null-filled array of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<LiveDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Describes where an external link jumps to. All four fields are nullable strings written in
     * declaration order, and the outer class embeds them inside its own parcel.
     */
    data class LinkInfo(
        val jumpContentType: String?,
        val jumpType: String?,
        val jumpUrl: String?,
        val jumpId: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jumpContentType)
            parcel.writeString(jumpType)
            parcel.writeString(jumpUrl)
            parcel.writeString(jumpId)
        }

        companion object CREATOR : Parcelable.Creator<LinkInfo> {
            /**
             * Reads the four strings in the same order that writeToParcel wrote them; swapping two
             * lines would silently exchange their values.
             */
            override fun createFromParcel(parcel: Parcel): LinkInfo {
                val jumpContentType = parcel.readString()
                val jumpType = parcel.readString()
                val jumpUrl = parcel.readString()
                val jumpId = parcel.readString()

                return LinkInfo(
                    jumpContentType,
                    jumpType,
                    jumpUrl,
                    jumpId
                )
            }

            override fun newArray(size: Int): Array<LinkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
