/*
 * Keeps per-tenant key-value settings and records in an MMKV store whose file ID is derived from
 * the current tenant, so every read and write goes to that tenant's store. Most values are
 * delegated properties backed by mmkvString, mmkvInt or MMKVParcelableProperty, while helper
 * methods write list, path, timestamp, version and Uri entries directly through mmkv. Search
 * histories are kept as JSON string lists, with the newest entry first. clear() deletes the
 * history and user keys and then logs the user out of youzanService.
 */
package com.welmenia.media.persistence

import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.extensions.IMMKVOwner
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.extensions.mmkvInt
import com.welmenia.media.extensions.mmkvString
import com.welmenia.media.extensions.MMKVParcelableProperty
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.AppForegroundTimeBean
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.PlayingInfoBean
import com.welmenia.media.model.ReplayInfo
import com.welmenia.media.model.ShareConfigModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.router.youzanService
import com.tencent.mmkv.MMKV

/**
 * @Description:    MMKV
 */
object MMKVTenantOwner : IMMKVOwner {
    /**
     * The ID is the tenant name plus ".mmkv", so tenant "a" maps to "a.mmkv" and each tenant gets
     * its own file.
     */
    override val mmapID: String
        get() = GlobalConfig.curTenant + ".mmkv"

    /**
     * The getter runs each time it is read, so after GlobalConfig.curTenant changes, the next
     * access opens the new tenant's store.
     */
    override val mmkv: MMKV
        get() = MMKV.mmkvWithID(mmapID)

    var agreementVersion by mmkvString()

    var domain by mmkvString()
    var user_phone by mmkvString()

    // 字体大小
    var fontSize by mmkvInt(100)
    var preferences_bottom by mmkvString()
    var bottom_navigate_id by mmkvString()
    var templateModel by mmkvString()
    var uiStyle by mmkvInt(1)
    var skin by MMKVParcelableProperty(SkinModel::class.java)
    var logo by MMKVParcelableProperty(LogoModel::class.java) // 租户logo model
    var configs by MMKVParcelableProperty(Configs::class.java) // 配置 Bean
    var replayInfo by MMKVParcelableProperty(ReplayInfo::class.java)
    var replayId by mmkvString()
    var appForegroundTimeBean by MMKVParcelableProperty(AppForegroundTimeBean::class.java)
    var my_integral by mmkvInt()
    var user_info by MMKVParcelableProperty(UserInfo::class.java)
    private const val SEARCH_RECORD = "search_record" // 搜索记录
    private const val OBJECT_SEARCH_RECORD = "object_search_record"

    /**
     * Public, unlike the two search keys, and clear() removes it along with them.
     */
    const val SERVICE_RECORD = "service_record" // 服务记录

    /**
     * Clear
     */
    public fun clear() {
        // Two of these literal keys match the names of the my_integral and user_info properties
        // declared above.
        val record = arrayOf(
            SEARCH_RECORD,
            OBJECT_SEARCH_RECORD,
            SERVICE_RECORD,
            "my_integral",
            "user_info"
        )
        LogUtils.e(record)
        mmkv.removeValuesForKeys(record)
        // Runs after the keys are removed; the safe call skips the logout when youzanService is
        // null.
        youzanService?.userLogout()
    }

    // 以 Base64 编码后的文档地址作为键
    public fun putDocFilePath(docUrl: String?, docPath: String?) {
        // Readers must transform the URL with the same base64Encode call, as getDocFilePath does,
        // to find this entry.
        mmkv.encode(docUrl.base64Encode(), docPath)
    }

    public fun getDocFilePath(docUrl: String?) = mmkv.decodeString(docUrl.base64Encode())

    public fun updateAppForegroundUser(block: (t: AppForegroundTimeBean) -> Unit) {
        // When no bean is stored, the block is never called; otherwise the changed bean is
        // assigned back, and that assignment is what persists the change.
        appForegroundTimeBean?.let {
            block.invoke(it)
            appForegroundTimeBean = it
        }
    }

    public fun clearReplayInfo() {
        mmkv.removeValueForKey("replayInfo")
    }

    public fun clearReplayId() {
        mmkv.removeValueForKey("replayId")
    }

    public fun getSearchRecords(): MutableList<String> {
        val json = mmkv.decodeString(SEARCH_RECORD)
        // Both a missing key and an empty string give a new, empty mutable list.
        if (json.isNullOrEmpty()) {
            return mutableListOf()
        }
        return try {
            GsonBuilder().serializeNulls().create()
                .fromJson<MutableList<String>>(json, GsonUtils.getListType(String::class.java))!!
        } catch (e: JsonSyntaxException) {
            null!!
        }
    }

    public fun setSearchRecords(value: List<String>) {
        val allList = getSearchRecords()
        // Only the first element of value is recorded; any further elements are ignored.
        val unique = value[0]
        // The entry is moved to the front without a duplicate, so adding "b" to [a, b, c] gives
        // [b, a, c].
        val newList = if (allList.isNotEmpty()) {
            allList.apply {
                if (contains(unique)) {
                    remove(unique)
                }
                add(0, unique)
            }
        } else {
            mutableListOf<String>().apply {
                add(unique)
            }
        }

        // 只保留最近的 10 条
        val takeTen = newList.takeCompat(10)

        // The capped list is stored as JSON under SEARCH_RECORD, and getSearchRecords reads it
        // back.
        val json = GsonBuilder().serializeNulls().create().toJson(takeTen, MutableList::class.java)
        mmkv.encode(SEARCH_RECORD, json)
    }

    public fun deleteSearchRecord() {
        mmkv.removeValueForKey(SEARCH_RECORD)
    }

    /**
     * Works like getSearchRecords but reads a separate key, so the two histories never mix.
     */
    public fun getObjectSearchRecords(): MutableList<String> {
        val json = mmkv.decodeString(OBJECT_SEARCH_RECORD)
        if (json.isNullOrEmpty()) {
            return mutableListOf()
        }
        return try {
            GsonBuilder().serializeNulls().create()
                .fromJson<MutableList<String>>(json, GsonUtils.getListType(String::class.java))!!
        } catch (e: JsonSyntaxException) {
            null!!
        }
    }

    public fun setObjectSearchRecords(value: List<String>) {
        val allList = getObjectSearchRecords()
        val unique = value[0]
        val newList = if (allList.isNotEmpty()) {
            allList.apply {
                if (contains(unique)) {
                    remove(unique)
                }
                add(0, unique)
            }
        } else {
            mutableListOf<String>().apply {
                add(unique)
            }
        }

        // Like the search history, the list is capped to 10 entries with the newest at index 0.
        val takeTen = newList.takeCompat(10)

        val json = GsonBuilder().serializeNulls().create().toJson(takeTen, MutableList::class.java)
        mmkv.encode(OBJECT_SEARCH_RECORD, json)
    }

    public fun deleteObjectSearchRecord() {
        mmkv.removeValueForKey(OBJECT_SEARCH_RECORD)
    }

    fun putColumnPopupAdMills(columnKey: String, mills: Long) {
        // The caller's column key is used directly as the MMKV key, without any prefix.
        mmkv.encode(columnKey, mills)
    }

    fun getColumnPopupAdMills(columnKey: String): Long {
        // MMKV's decodeLong returns 0 for an absent key, which means no timestamp has been stored.
        return mmkv.decodeLong(columnKey)
    }

    fun setUniAppVersion(appId: String, versionCode: Int) {
        mmkv.encode(appId, versionCode)
    }

    /**
     * Returns 0 when no version has been stored for appId.
     */
    fun getUniAppVersion(appId: String) = mmkv.getInt(appId, 0)

    fun putUri(key: String, uri: Uri?) {
        // Uri is a Parcelable, so it is stored as a parcel, and getUri reads it back with the same
        // class.
        mmkv.encode(key, uri)
    }

    fun getUri(key: String): Uri? = mmkv.decodeParcelable(key, Uri::class.java)

    var itemHeight by mmkvInt()
    var playInfo by MMKVParcelableProperty(PlayingInfoBean::class.java)
    var playingAtMusicId by mmkvString()
    var playType by mmkvInt(0)
    var shareConfig by MMKVParcelableProperty(ShareConfigModel::class.java)

}
