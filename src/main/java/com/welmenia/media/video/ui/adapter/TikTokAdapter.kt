package com.welmenia.media.video.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadBlurImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.ui.dialog.BottomCommentDialog
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoItemTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel

/**
 * 带有评论等互动的布局
 */
class TikTokAdapter : BaseQuickAdapter<VideoDetailModel, BaseViewHolder>(R.layout.video_item_tiktok) {

    override fun convert(holder: BaseViewHolder, item: VideoDetailModel) {
        // A new binding is created from the recycled itemView on every convert call.
        val binding = VideoItemTiktokBinding.bind(holder.itemView)
        //数据不可用时 显示错误的提示
        if (item.isSuccess) {
            // Both branches set the container and error-hint visibility, so a recycled holder
            // never keeps the previous row's state.
            binding.rlContainer.visibility = View.VISIBLE
            binding.tvErrorHint.visibility = View.GONE
            binding.tvTitle.text = item.title
            binding.tvName.text = item.author
            binding.ivCover.loadBlurImage(item.thumbUrl(), radius = 25f)
            //点赞
            val helper =
                LikeUpdateHelper(context, item.id, item.title, 2)
            val helper1 = LikeHelper(context, binding.llLike)
            helper1.initView(
                7,
                item.interactiveModel?.status?.isLike(),
                item.interactiveModel?.statistics?.likeCount,
                binding.ivLike,
                binding.tvLikeNum,
                true
            )
            //判断是否可点赞并设置初始状态
            helper1.initEvent(item.isCanLike())
            //点赞selector和文案显示切换
            helper1.setUpdateHelper(helper)
            //评论 默认显示文案是评论
            val formatNumberHandle = item.interactiveModel?.statistics?.commentCount?.toString()
                .formatNumberHandle()
            // If the formatted count comes back empty, for example when commentCount is null so
            // ?.toString() yields null, the plain comment label is shown instead of a number.
            binding.tvCommentNum.text =
                if (formatNumberHandle.isEmpty()) toText(R.string.video_comment) else formatNumberHandle
            binding.llComment.throttleClick {
                // When the context does not resolve to an activity, the click does nothing.
                val activity = context.getActivity() ?: return@throttleClick
                BottomCommentDialog.showComment(
                    activity, item.id,
                    item.title ?: "",
                    item.isComment, item.isCanLike(), 2
                )
            }
            //分享
            binding.llShare.throttleClick {
                val activity = context.getActivity() ?: return@throttleClick

                shareTiktok(activity, item.id,
                    2,
                    ShareModel(
                        item.shareUrl,
                        item.shareTitle,
                        item.shareImageUrl,
                        item.shareDescription
                    ),false)
            }
            // Being a var captured by the listener, it is overwritten by the callback, so the next
            // click sends the latest state rather than the model's initial one. A null status
            // counts as not collected.
            var isCollect = item.interactiveModel?.status?.isCollect() ?: false
            binding.tvCollect.text =
                toText(if (isCollect) R.string.video_have_collection else R.string.video_collection)
            binding.ivCollect.setImageResource(if (isCollect) R.mipmap.icon_video_cllection_orange_32_sel else R.mipmap.icon_video_cllection_white_32)
            //收藏
            binding.llCollect.throttleClick {
                // Receives the current isCollect; the action lambda gets the resulting state and
                // updates the label and the icon. The icon update goes through execute with the
                // collect lottie asset, the new state and the white icon.
                DefaultRepository.updateCollectStatus(
                    context,
                    item.id,
                    item.title ?: "",
                    2,
                    isCollect,
                    action = { isCollectBack ->
                        isCollect = isCollectBack
                        binding.tvCollect.text =
                            toText(if (isCollect) R.string.video_have_collection else R.string.video_collection)
                        binding.ivCollect.execute(
                            "lottie/collect_douyin.json",
                            isCollect,
                            R.mipmap.icon_video_cllection_white_32
                        )
                    })
            }
            // The full-screen control appears only for displayMode 2.
            binding.llFull.visibility = if (item.displayMode == 2) View.VISIBLE else View.GONE
            //版权声明
            var copyrightNoticeTitle = toText(R.string.txt_responsibility)
            val copyrightNotice = if (item.isMediaGroup()) {
                Configuration.getInstance().getDisclaimer()
            } else {
                copyrightNoticeTitle = toText(R.string.str_copyright_notice)
                Configuration.getInstance().getCopyrightNotice()
            }
            // A null or empty notice leaves tvResponsibility untouched. Otherwise the title is
            // shown and clicking it opens the full notice in a dialog.
            if (!copyrightNotice.isNullOrEmpty()) {
                binding.tvResponsibility.text = copyrightNoticeTitle
                binding.tvResponsibility.visibility = View.VISIBLE
                binding.tvResponsibility.throttleClick {
                    ResponsibilityDialog.show(
                        context,
                        copyrightNotice,
                        copyrightNoticeTitle
                    )
                }
            }
        } else {
            binding.rlContainer.visibility = View.GONE
            binding.tvErrorHint.visibility = View.VISIBLE
        }
    }

}
