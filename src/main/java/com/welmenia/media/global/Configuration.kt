/*
 * Keeps one process-wide Configuration that serves the tenant's feature flags and texts from a
 * cached Configs. That object is loaded lazily from MMKVTenantOwner on first read and written
 * through to it on every set. Most on/off queries treat a flag as on unless it equals 0, so a
 * missing config or a null field reads as enabled. isApplyObjectEnable, isReadFlameIcon,
 * isSubjectReadShow and the later checks against 1 instead need the value 1, so missing data reads
 * as disabled.
 */
package com.welmenia.media.global

import com.welmenia.media.model.Configs
import com.welmenia.media.model.SearchTabModel
import com.welmenia.media.persistence.MMKVTenantOwner

class Configuration {

    companion object {

        @Volatile
        private var instance: Configuration? = null

        @JvmStatic
        fun getInstance(): Configuration =
            instance ?: synchronized(this) {
                instance ?: Configuration().also {
                    instance = it
                }
            }

    }

    var mConfigs: Configs? = null
        get() {
            // If storage also has nothing, the field stays null and every later read tries storage
            // again.
            if (field == null) {
                field = MMKVTenantOwner.configs
            }
            return field
        }

        set(value) {
            MMKVTenantOwner.configs = value
            field = value
        }

    /**
     * Kept only in memory, so it starts false in each new process.
     */
    var isJGTokenInit = false

    /**
     * 全局点赞
     */
    fun globalCanLike(): Boolean {
        val canLike = mConfigs?.run {
            canLike == 0
        } ?: false
        // canLike 0 gives false; 1, null or no Configs at all gives true.
        return !canLike
    }

    /**
     * 获取节点id
     */
    fun getAshNodeId(): List<String>? {
        return mConfigs?.ashNodeId
    }

    /**
     * 免责声明
     */
    fun getDisclaimer(): String? {
        // Only isDisclaimer equal to 0 hides the text; null or any other value returns
        // disclaimerContent, which may itself be null.
        return if (mConfigs?.run{
                isDisclaimer == 0
            } == true) {
            null
        } else {
            mConfigs?.disclaimerContent
        }
    }

    /**
     * 版权声明
     */
    fun getCopyrightNotice(): String? {
        return mConfigs?.copyrightNotice
    }

    /**
     * 全局评论
     */
    fun globalCanComment(): Boolean {
        return !(mConfigs?.run {
            canComment == 0
        } ?: false)
    }

    /**
     * 复制粘贴
     */
    fun globalCanCopyPaste(): Boolean {
        return !(mConfigs?.run {
            copypaste == 0
        } ?: false)
    }

    /**
     * 连续点赞
     */
    fun continuousLike(): Boolean {
        return !(mConfigs?.run {
            continuousLike == 0
        } ?: false)
    }

    /**
     * 稿件是否显示已读数据
     */
    fun groupReadDataShow(): Boolean {
        val groupReadDataShow = mConfigs?.run {
            groupReadDataShow == 0
        } ?: false
        return !groupReadDataShow
    }

    /**
     * 是否展示点赞总数
     */
    fun logOnLike(): Boolean {
        return !(mConfigs?.run {
            logOnLike == 0
        } ?: false)
    }

    /**
     * 是否显示已读
     */
    fun readDataShow(): Boolean {
        return !(mConfigs?.run {
            readDataShow == 0
        } ?: false)
    }

    /**
     * 搜索栏分类列表
     */
    fun getSearchTabs(): List<SearchTabModel> {
        return mConfigs?.searchContentTypeList ?: emptyList()
    }

    /**
     * 申办功能开关（申办模块是否展示）
     */
    fun isApplyObjectEnable(): Boolean {
        var isApplyEnable = false
        mConfigs?.run {
            // Only exactly 1 enables the module; null, 0 or any other number leaves it false.
            if (null != isQuestionDistribute && isQuestionDistribute == 1) {
                isApplyEnable = true
            }
        }
        return isApplyEnable
    }

    /**
     * 是否开启搜索联想匹配功能
     */
    fun isTextSearchingSwitch(): Boolean {
        var isTextSearching = false
        mConfigs?.run {
            if (null != textSearchingSwitch) {
                isTextSearching = textSearchingSwitch
            }
        }
        return isTextSearching
    }

    /**
     * 是否开启同步申办
     */
    fun isSynchronousApply(): Boolean {
        var isSynchronousApply = false
        mConfigs?.run {
            if (null != mianyangSwitch) {
                isSynchronousApply = mianyangSwitch
            }
        }
        return isSynchronousApply
    }

    fun isReadFlameIcon(): Boolean {
        return mConfigs?.readDataIconIsFlame == 1
    }

    fun isSubjectReadShow(): Boolean {
        return mConfigs?.subjectReadDataShow == 1
    }

    /**
     * 获取停留时长
     */
    fun getStayTime() = mConfigs?.readDuration ?: 0

    /**
     * 登录防欺诈开关
     */
    fun getAntiFraud() = mConfigs?.loginAntiFraud == 1

    /**
     * 用户停留调用接口开关
     */
    fun isAppStaying() = mConfigs?.appStaying == 1

    /**
     * 客服电话
     */
    fun getServiceTel() = mConfigs?.serviceTel

}
