/*
 * Sends like and vote updates for one piece of content through a lazily created view model, then
 * posts success on the LiveEventBus channels "like_done" or "vote_done". Each method starts a
 * network coroutine tied to a view or lifecycle owner, and does nothing when contentId is null.
 * The action callback gets true when a request starts and false when it ends, whether it succeeds
 * or fails.
 */
package com.welmenia.media.style.widget.superLike

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.drake.net.utils.scopeNetLife
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.model.EventVoteBean
import com.welmenia.media.style.utils.IntegralManager

class LikeUpdateHelper(
    private val context: Context,
    private val contentId: String?,
    private val sourceName: String?,
    private val contentType: Int,
) {

    private val viewModel: DefaultViewModelInterface by lazy { getDefaultViewModel() }

    fun commit(
        virtualLike: Int? = null,
        likeCount: Int,
        isLike: Boolean? = false,
        isRepeat: Boolean? = true,
        view: View? = null,
        action: (Boolean) -> Unit = {},
    ) {
        // Both guards return before any callback, so action is never called and a caller waiting
        // for false gets nothing.
        contentId ?: return
        view ?: return
        // The request lives as long as the view's scope, and the empty catch below discards any
        // exception it throws.
        view.scopeNetLife {
            // The posted event carries the caller's likeCount as a string, not a count returned by
            // the server.
            viewModel.updateLike(
                contentId = contentId,
                sourceName = sourceName ?: "",
                contentType = contentType,
                isLike = isLike ?: false,
                isRepeat = isRepeat,
                virtualLike = virtualLike,
                onSuccess = { msg, _ ->
                    action.invoke(false)
                    LiveEventBus.get("like_done", EventLikeModel::class.java).post(
                        EventLikeModel(contentId, isLike, likeCount.toString())
                    )
                    if (isLike == true && contentType != 35) {
                        // Points are added only for a positive like, and never for contentType 35.
                        IntegralManager().addIntegralLike(contentId) // 点赞
                    }
                },
                onStart = {
                    action.invoke(true)
                },
                onError = {
                    action.invoke(false)
                }
            )
        }?.catch { }
    }

    /**
     * Unlike commit, this has no start or error callbacks and adds no points, and it posts the
     * event only on success.
     */
    fun commitWithoutLogin(
        virtualLike: Int? = null,
        likeCount: Int,
        isLike: Boolean? = false,
        view: View? = null
    ) {
        contentId ?: return
        view ?: return
        view.scopeNetLife {
            // a virtual like always counts as a like
            val params = mutableMapOf<String, Any>(
                "contentId" to contentId,
                "contentType" to contentType,
                "isLike" to if ((virtualLike != null) || isLike == true) 1 else 0,
            )
            // For example, virtualLike=3 with isLike=false sends isLike=1 and virtualLike=3. When
            // virtualLike is null the key is left out.
            virtualLike?.let { params["virtualLike"] = it }
            viewModel.updateLikeWithoutLogin(
                params,
                {
                    // The event keeps the caller's isLike, which may be null or false even when 1
                    // was sent.
                    LiveEventBus.get("like_done", EventLikeModel::class.java).post(
                        EventLikeModel(contentId, isLike, likeCount.toString())
                    )
                }
            )
        }?.catch { }
    }

    fun commitVote(
        nodeComponentId: String,
        likeCount: Int,
        owner: LifecycleOwner,
        position: Int,
        action: (Boolean) -> Unit = {}
    ) {
        contentId ?: return
        // Every vote is sent as isLike=1, scoped to the owner's lifecycle.
        owner.scopeNetLife {
            val params = mutableMapOf(
                "nodeComponentId" to nodeComponentId,
                "contentId" to contentId,
                "contentType" to contentType,
                "isLike" to 1,
            )
            // On success, the position is posted so a listener can update that row.
            viewModel.updateVote(
                params,
                onSuccess = { _ ->
                    action.invoke(false)
                    LiveEventBus.get("vote_done", EventVoteBean::class.java).post(
                        EventVoteBean(
                            contentId,
                            position
                        )
                    )
                },
                onStart = {
                    action.invoke(true)
                },
                onError = {
                    action.invoke(false)
                    it?.let {
                        // The error message is shown only when it is not null.
                        toast(it)
                    }
                }
            )
        }
    }
}
