/*
 * Publishes a user post of one of three kinds, chosen by commitApply, commitReport or commitSocial
 * passing type 1, 2 or 3 to publish. Attached media is uploaded first, and only when that upload
 * succeeds, or there are no files, are the resulting file models packed with the text fields into
 * a parameter map. That map is signed through SignHelper and sent to Api.service.publishContent.
 * The outcome is posted to resultLiveData as true or false, and a successful post is also reported
 * to the statistics managers. labelBean, set by the caller before publishing, supplies the tag
 * ids.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.SignHelper
import com.welmenia.media.platform.R
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PublishFileModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.PlatformLabelBean
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.upload.upload
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommitViewModel : BaseViewModel() {
    /**
     * Read only when the request is built, so it must be set before a commit call; while it is
     * null, no "tags" entry is sent.
     */
    var labelBean: ArrayList<PlatformLabelBean>? = null

    /**
     * Set to false by an upload failure or a failed request, and to true by a successful publish.
     */
    private val _resultLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    fun commitApply(
        content: String,
        title: String? = null,
        groupId: String? = null,
        groupName: String? = null,
        phone: String? = null,
        isAnonymous: Boolean = false,
        labelId: String? = null,
        labelName: String? = null,
        location: String? = null,
        files: List<LocalMedia>
    ) {
        // Only this entry point forwards groupId, groupName and phone; the other two leave them
        // null, and null is sent as an empty string.
        publish(1, content, title, groupId, groupName, phone, isAnonymous, labelId, labelName, location, files)
    }

    fun commitReport(
        content: String,
        isAnonymous: Boolean = false,
        labelId: String? = null,
        labelName: String? = null,
        location: String? = null,
        files: List<LocalMedia>
    ) {
        publish(2, content, isAnonymous = isAnonymous, labelId = labelId, labelName = labelName, location = location, files = files)
    }

    fun commitSocial(
        content: String,
        title: String? = null,
        labelId: String? = null,
        labelName: String? = null,
        location: String? = null,
        files: List<LocalMedia>
    ) {
        publish(3, content, title, labelId = labelId, labelName = labelName, location = location, files = files)
    }

    private fun publish(
        publishType: Int,
        content: String,
        title: String? = null,
        groupId: String? = null,
        groupName: String? = null,
        phone: String? = null,
        isAnonymous: Boolean = false,
        labelId: String? = null,
        labelName: String? = null,
        location: String? = null,
        files: List<LocalMedia> = emptyList()
    ) {
        // If the upload fails, this block is not run, so nothing is published and only the failure
        // branch in upload reports the result.
        upload(files) { accessoryList ->
            viewModelScope.launch {
                // Nullable fields become empty strings, so every key is present in the request.
                // isAnonymous is sent as "1" or "0".
                val params = hashMapOf<String, Any>(
                    "accessoryList" to accessoryList,
                    "context" to content,
                    "groupId" to (groupId ?: ""),
                    "isAnonymous" to if (isAnonymous) "1" else "0",
                    "labelId" to (labelId ?: ""),
                    "location" to (location ?: ""),
                    "phone" to (phone ?: ""),
                    "title" to (title ?: ""),
                    "type" to publishType
                )

                labelBean?.let {
                    params["tags"] = it.map { bean -> bean.id }
                }

                // The tags entry is added before this call, so it is part of what is handed to
                // SignHelper; the value returned here is passed on as the timestamp argument.
                val timestamp = SignHelper.handleParamToSign(params)
                val uniqueId = SignHelper.signUniqueId

                Api.service.publishContent(params, timestamp, uniqueId)
                    .generateDataFlow()
                    .catch {
                        _resultLiveData.value = false
                        toast(it.message)
                    }
                    .collectLatest {
                        _resultLiveData.value = true
                        longToast(R.string.str_publish_success)

                        // Only report posts (type 2) go to the Sobey and Tfrm trackers; every
                        // successful publish goes to Kjsc.
                        if (publishType == 2) {
                            // 上报事件统计上报
                            SobeyStatisticsManager.getInstance().trackReport(it, content)
                            TfrmStatisticsManager.getInstance().trackReport(it, content)
                        }

                        // 发布事件统计上报
                        KjscStatisticsManager.getInstance().trackPublish(
                            publishType,
                            content,
                            it,
                            title,
                            getStatisticsPicList(accessoryList),
                            getStatisticsVideoList(accessoryList),
                            groupName,
                            labelName
                        )
                        KjscStatisticsManager.getInstance().trackClick("发布", it, getContentType(publishType))
                    }
            }
        }
    }

    private fun upload(
        files: List<LocalMedia>,
        block: (List<PublishFileModel>) -> Unit
    ) {
        // With no files the upload is skipped and block runs at once with an empty list, so
        // text-only posts still publish.
        if (files.isNotEmpty()) {
            upload(viewModelScope, files) {
                onSuccess {
                    // A null upload result still publishes, with an empty list. Each file's list
                    // position becomes the last field as a string; for example, the third file
                    // gets "2".
                    block(it?.mapIndexed { i, u ->
                        PublishFileModel(
                            u.type,
                            u.createTime ?: "",
                            u.updateTime ?: "",
                            u.realWidth.toString(),
                            u.realHeight.toString(),
                            u.shotImageUrl ?: "",
                            u.length ?: "",
                            u.url,
                            i.toString()
                        )
                    } ?: emptyList())
                }
                onFailure {
                    longToast(it)
                    _resultLiveData.value = false
                }
            }
        } else {
            block(emptyList())
        }
    }

    /**
     * 获取图片集合
     */
    private fun getStatisticsPicList(accessoryList: List<PublishFileModel>): List<String> {
        // Keeps accessories of type "1" and maps their urls through PathUtils.absolutePath; the
        // next helper does the same for type "2".
        return accessoryList.filter { it.type == "1" }.map { PathUtils.absolutePath(it.url) }
    }

    /**
     * 获取视频集合
     */
    private fun getStatisticsVideoList(accessoryList: List<PublishFileModel>): List<String> {
        return accessoryList.filter { it.type == "2" }.map { PathUtils.absolutePath(it.url) }
    }

    /**
     * Maps publish type to the content type sent with the click event: 1 gives 4, 2 gives 5, 3
     * gives 31, and any other value gives 0.
     */
    private fun getContentType(publishType: Int): Int {
        return when (publishType) {
            1 -> 4
            2 -> 5
            3 -> 31
            else -> 0
        }
    }
}
