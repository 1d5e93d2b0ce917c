/*
 * Holds one post's data for list and detail display, with derived getters for pictures, anonymity,
 * comment and like permission, attribution text and thumbnail layout. getItemType combines
 * videoUrl, attachment count and platformThumbDisplayMode into a view type from 1 to 5. It also
 * keeps a mutable expand/collapse status for ExpandableStatusFix, which reads as expanded until it
 * is first set.
 */
package com.welmenia.media.platform.model

import com.welmenia.media.basiclib.R
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.model.CommentList

/**
 * 个人圈列表数据
 */
class PlatformDetailModel(
    var isLike: Boolean, // 是否喜欢
    var likeCount: String?, // 总喜欢数
    val accessoryList: List<Accessory>?, // 附件列表
    val commentCount: String?, // 总评论数
    val commentList: MutableList<CommentList>?, // 评论列表
    val content: String?, // 内容
    val createTime: String?, // 创建时间
    val groupName: String?, // 分类标签名
    val handleStatus: String?, // 处理状态
    val id: String, // ID
    val isAnonymous: String?, // 是否匿名的
    val location: String?, // 地址
    val phone: String?,
    val title: String?, // 标题
    val type: String?, // 资源类型
    val userId: String, // 用户ID
    val userName: String?, // 用户名
    val userScore: String?, // 积分
    val videoLength: String?, // 视频时长
    val videoUrl: String?, // 视频路径
    val shotImageUrl: String?,
    val groupId: String?,
    val horizontalOrVertical: String?, // 横屏、竖屏
    val isComment: Int, // 评论能否评论
    val label: String?, // 标签名
    val labelId: String?, // 标签ID
    val userHeaderImage: String?, // 头像地址
    val shareInfo: ShareInfo?,
    val showStatus: Int, // 显示状态
    val attribution: String?, // 属地
    val canLike: Int?, // 能否点赞
    val tags: MutableList<String>?,
    var lastItem: Boolean = false,
    var firstItem: Boolean = false,
) : ExpandableStatusFix {

    data class ShareInfo(
        val shareTitle: String?, // 分享标题
        val shareDescription: String?, // 分享描述
        val shareUrl: String?, // 分享路径
        val shareImageUrl: String? // 分享图片
    )

    private var mStatus: StatusType? = null

    override var status: StatusType
        get() = mStatus ?: StatusType.STATUS_EXPAND
        set(mStatus) {
            this.mStatus = mStatus
        }

    /**
     * Builds a new list on each access, empty when accessoryList is null, so edits to it never
     * reach accessoryList.
     */
    val pictures: MutableList<String> get() = accessoryList?.map { it.url() }?.toMutableList() ?: mutableListOf()

    val anonymous: Boolean get() = isAnonymous == "1"

    val isCanComment: Boolean get() = isComment == 1

    val attr: String get() {
        // Falls back to a localized unknown text when attribution is null.
        return attribution ?: R.string.str_unknown_text.toText()
    }

    val isCanLike: Boolean get() {
        // A null canLike counts as allowed; only 0 blocks liking.
        return canLike == null || canLike != 0
    }

    /**
     * 获取圈子列表首页缩略图显示方式
     * @return 1 / 2
     */
    val platformThumbDisplayMode: Int get() {
        // "1" maps to 2 and "2" maps to 1; anything else, including null, falls back to 2.
        return if (horizontalOrVertical == "1") 2 else if (horizontalOrVertical == "2") 1 else 2
    }

    /**
     * Any non-empty videoUrl gives 1 whatever the attachments are. Without video: one attachment
     * with horizontalOrVertical "2" gives mode 1 and so type 3, while one attachment with "1" or
     * null gives type 2. Two or more attachments give 5, and none give 4.
     */
    fun getItemType(): Int {
        var result = 1
        if (videoUrl.isNullOrEmpty()) { // 没有视频
            if (!accessoryList.isNullOrEmpty() && accessoryList.size == 1 && platformThumbDisplayMode == 2) { // 单张小缩略图
                result = 2
            } else if (!accessoryList.isNullOrEmpty() && accessoryList.size == 1 && platformThumbDisplayMode == 1) { // 单长缩略图
                result = 3
            } else if (!accessoryList.isNullOrEmpty() && accessoryList.size > 1) { // 多图
                result = 5
            } else {
                result = 4
            }
        } else { // 有视频
            result = 1
        }
        return result
    }

}
