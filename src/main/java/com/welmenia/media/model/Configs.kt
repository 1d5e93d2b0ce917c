package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 租户配置开关，开关值 0 为关闭
 */
@Parcelize
data class Configs(
    val canLike: Int? = null,
    val canComment: Int? = null,
    val copypaste: Int? = null,
    val continuousLike: Int? = null,
    val groupReadDataShow: Int? = null,
    val logOnLike: Int? = null,
    val readDataShow: Int? = null,
    val readDataIconIsFlame: Int? = null,
    val subjectReadDataShow: Int? = null,
    val isDisclaimer: Int? = null,
    val disclaimerContent: String? = null,
    val copyrightNotice: String? = null,
    val ashNodeId: List<String>? = null,
    val searchContentTypeList: List<SearchTabModel>? = null,
    val isQuestionDistribute: Int? = null,
    val textSearchingSwitch: Boolean? = null,
    val mianyangSwitch: Boolean? = null,
    val readDuration: Int? = null,
    val loginAntiFraud: Int? = null,
    val appStaying: Int? = null,
    val antiTheftChainKey: String? = null,
    val serviceTel: String? = null,
) : Parcelable
