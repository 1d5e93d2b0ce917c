/*
 * Wires the detail page's bottom toolbar and read counter to the content's interaction data.
 * observeInteractModule collects the interaction-status flow for the model id and suspends until
 * that flow ends. Any error is swallowed, which leaves the toolbar without its helper, state or
 * click handlers. For each emission it builds a new toolbar helper and sets the like, comment and
 * collect state from the statistics and status pair. It then installs three click handlers, for
 * comment refresh, for scrolling between the article and the comments, and for poster sharing, and
 * it updates the read counter.
 */
package com.welmenia.media.news.ui.activity

import androidx.core.view.isVisible
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun NewsDetailActivity.observeInteractModule(model: NewsDetailModel) {
    DefaultApi.getInteractionStatus(model.id)
            .catch { }
            .collectLatest { interactiveModel ->
                val (statisticsDto, interactionStatus) = interactiveModel
                val bottomToolViewHelper = BottomToolViewHelper(this, mContentId, model.title, 1)
                binding.bottomView.setBottomToolViewHelper(bottomToolViewHelper)
                binding.bottomView.setViewStatus(isLike = interactionStatus.isLike(),
                        likeCount = statisticsDto.likeCount,
                        canLike = model.isCanLike,
                        commentCount = statisticsDto.commentCount,
                        canComment = model.isComment,
                        isCollect = interactionStatus.isCollect())
                binding.bottomView.initClickEvent({
                    mCommentManager.refresh()
                }, {
                    // This handler toggles on each tap. The first tap saves the current scrollY in
                    // scrollOffset and jumps to the all-comments header, and the next tap scrolls
                    // back to the web view.
                    isClickedToComment = !isClickedToComment
                    if (isClickedToComment) {
                        scrollOffset = binding.scrollerLayout.scrollY
                        binding.scrollerLayout.scrollToChild(binding.tvAllComment)
                    } else {
                        binding.scrollerLayout.scrollToChild(binding.webView)
                    }
                }, {
                    shareContentPoster(this,
                            model.id,
                            1,
                            ShareModel(model.shareUrl,
                                    model.shareTitle,
                                    model.shareImageUrl,
                                    model.shareDescription,
                                    model.digest,
                                    model.bigImageUrl),
                            true)
                })

                // Group media and ordinary content use separate configuration switches for showing
                // the read count, and the count text is set even when the counter is hidden.
                binding.tvReadCount.isVisible = if (model.isMediaGroup) {
                    Configuration.getInstance().groupReadDataShow()
                } else {
                    Configuration.getInstance().readDataShow()
                }
                binding.tvReadCount.setReadIcon(statisticsDto.viewCount.toString())
            }

}
