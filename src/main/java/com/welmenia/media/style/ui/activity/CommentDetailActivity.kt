/*
 * Shows one comment and its paged replies, loaded by CommentViewModel from commentId and
 * jumpContentId, which must hold their values by the time onCreate reads them. ViewModel LiveData
 * drives the page state layouts, rebuilds the header from each result and fills or extends the
 * reply list through a QuickAdapterHelper with a trailing load-more footer. Long-pressing the
 * header or a reply opens a mask with block, shield, delete and complain actions that call
 * DefaultApi once the user is logged in. Event-bus listeners keep reply like counts in step and
 * reload after a comment succeeds.
 */
package com.welmenia.media.style.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.ActivityCommentDetailBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.adapter.CommentDetailAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.ui.viewmodels.CommentViewModel
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.style.widget.mask.AdapterItemMaskHelper
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The activity itself is the mask listener for reply rows; the header comment uses a separate
 * anonymous listener set in initViews.
 */
@PageWhitelist
@DetailsWhitelist
class CommentDetailActivity : BaseActivity(R.layout.activity_comment_detail),AdapterItemMaskHelper.ItemMaskClickListener {

     private val binding: ActivityCommentDetailBinding by viewBinding()
    val viewModel: CommentViewModel by viewModels()

    /**
     * Read once in onCreate and handed to the view model, so a later change does not reload
     * anything.
     */
    @JvmField
    var commentId: String? = null
    @JvmField
    var jumpContentId: String? = null
    /**
     * Passed unchanged to the reply adapter and the reply input dialog.
     */
    @JvmField
    var contentType: Int = 1

    var mCommentAdapter: CommentDetailAdapter? = null
    /**
     * Fixed into the adapter when it is built, and also sets the header reply colour and the
     * bottom bar comment state.
     */
    @JvmField
    var canComment: Boolean = false
    @JvmField
    var canLike = true

    /**
     * Latest loaded header comment, handed to the mask helper when the header is long-pressed.
     */
    private  var mCurrentModel : CommentList?= null

    /**
     * Assigned in onCreate after the load-state observer is registered; LiveData only delivers
     * once the activity is started, so the observer finds it set.
     */
    private lateinit var helper : QuickAdapterHelper
    /**
     * Recreated on every result, because initViews runs again after each refresh.
     */
    private var mMaskHelper: AdapterItemMaskHelper<CommentList>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        setTitleCompat(binding.titleBar, R.string.str_comment_detail)

        // Both ids must reach the view model before any refresh call uses them.
        viewModel.setCommentId(commentId)
        viewModel.setContentId(jumpContentId)

        // Starts on the loading view; the state layout's retry action runs the same refresh as
        // pull-to-refresh.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.errorLiveData.observe(this){
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this){
            binding.stateLayout.showEmpty()
        }
        viewModel.refreshCompleteLiveData.observe(this){
            binding.refreshLayout.finishRefresh()
        }

        // Each full result rebuilds the header and replaces the reply list; null or empty records
        // show the empty view in the reply section instead.
        viewModel.resultLiveData.observe(this){
            mCurrentModel = it
            binding.stateLayout.showContent()
            initViews(it)
            if (!it.replyInfoCommentPage?.records.isNullOrEmpty()) {
                binding.stateLayoutDiscuss.showContent()
                mCommentAdapter?.submitList(it.replyInfoCommentPage?.records)
            } else {
                binding.stateLayoutDiscuss.showEmpty()
            }
        }

        // Appends the next page; a null page or null records adds nothing.
        viewModel.loadMoreLiveData.observe(this){
            mCommentAdapter?.addAll(it.replyInfoCommentPage?.records?: emptyList())
        }

        viewModel.loadStateLiveData.observe(this){
            helper.trailingLoadState = it
        }

        mCommentAdapter = CommentDetailAdapter(canComment, canLike, contentType)
        binding.recycleView.layoutManager = LinearLayoutManager(this)

        // Load-more calls the view model, retry refreshes, and the last flag is read only once, at
        // build time, from the refresh state.
        helper = QuickAdapterHelper.Builder(mCommentAdapter!!)
            .setCustomTrailingLoadStateAdapter({ viewModel.loadMore() }, {
                viewModel.refresh()
            }, !binding.refreshLayout.isRefreshing)
            .build()
        // The next page starts loading one item before the end of the list is reached.
        helper.trailingLoadStateAdapter?.preloadSize = 1
        // The helper's adapter wraps the reply adapter together with the load-state footer, so it
        // is the one given to the RecyclerView.
        binding.recycleView.adapter = helper.adapter
        mCommentAdapter?.setMaskItemListener(this)
        // Tapping any reply closes a mask that is still open.
        mCommentAdapter?.setOnDebouncedItemClick { _, _, _ ->
            mCommentAdapter?.maskDismiss()
        }

        // Keep like state of replies in sync with likes made elsewhere
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(this){
            // Safe calls are used because the event can arrive while there is no adapter or no
            // items.
            val adapter = mCommentAdapter?:return@observe
            val dataList = adapter.items?: return@observe
            // Skips the loop when no reply matches. For example, an event for contentId "42"
            // updates only rows whose commentId is "42".
            if(dataList.none { item -> item.commentId == it.contentId }) return@observe
            dataList.forEachIndexed { index, list ->
                if (list.commentId == it.contentId) {
                    list.liked = it.isLike
                    list.totalLike = it.likeCount
                    // Refreshes only the changed row, keeping the scroll position.
                    mCommentAdapter?.notifyItemChanged(index)
                }
            }
        }
        // Any successful comment, from this page or elsewhere, reloads the whole page.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it){
                viewModel.refresh()
            }
        }

        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
    }

    private fun initViews(data: CommentList) {

        // A new helper is made on each result, dropping the one built by the previous refresh.
        mMaskHelper = AdapterItemMaskHelper(this)
        mMaskHelper?.setMaskItemListener(this)
        binding.frTop.onLongClick {
            // Position -1 marks the header, which is not a row in the adapter.
            mMaskHelper?.show( it as FrameLayout, mCurrentModel,-1)
        }

        // Replaces the listener set just above, so header actions act on the data captured for
        // this result rather than on adapter rows.
        mMaskHelper?.setMaskItemListener(object: AdapterItemMaskHelper.SimpleItemMaskClickListener(){
            override fun onBlack(view: View, position: Int) {
                DialogManager.showMessageDialog(this@CommentDetailActivity,
                    R.string.txt_block_user.toText(),
                    positiveAction = {
                        withLogin(this@CommentDetailActivity) {
                            // Nothing on the page changes after blocking the header author; only
                            // the request is sent.
                            lifecycleScope.launch {
                                data.userId?.let { DefaultApi.saveUserBlacklist(it) }
                            }
                        }
                    })
            }

            override fun onShield(view: View, position: Int) {
                DialogManager.showMessageDialog(this@CommentDetailActivity,
                    R.string.txt_shield_user.toText(),
                    positiveAction = {
                        withLogin(this@CommentDetailActivity) {
                            lifecycleScope.launch {
                                data.userId?.let { DefaultApi.saveUserShieldlist(it) }
                            }
                        }
                    })
            }

            override fun onDelete(view: View, position: Int) {
                // Login is checked before the confirmation dialog here, whereas block and shield
                // confirm first and then require login.
                withLogin(this@CommentDetailActivity){
                    DialogManager.showMessageDialog(this@CommentDetailActivity,
                        R.string.txt_delete_conment.toText(),
                        positiveAction = {
                           lifecycleScope.launch {
                               // Deleting the header comment leaves nothing to show, so success
                               // closes the page; a failure only shows a toast.
                               DefaultApi.deleteComment(data.commentId, data.topId).catch {
                                   toast(R.string.txt_operation_failed)
                               }.collectLatest {
                                   toast(R.string.txt_delete_success)
                                   finish()
                               }
                           }
                        })
                }
            }

            override fun onComplain(view: View, position: Int) {
                withLogin(this@CommentDetailActivity){
                    startCenterUserFeedBack { }
                }
            }
        })
        binding.commentName.text = data.userName
        // Only the colour reflects canComment; the click handler below is still attached.
        binding.tvCommentReply.setTextColor(
                if (canComment) R.color.app_main_text_color_90.toColorInt()
                else R.color.app_main_text_color_20.toColorInt()
        )
        binding.tvCommentReply.throttleClick {
            reply(data)
        }
        binding.ivHead.loadImage(data.userHeaderImage, R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def)

        binding.tvContent.visibility = if (!data.content.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvContent.text = data.content

        // A blank formatted time gives "IP " followed by attr; otherwise the time comes first,
        // then " · IP" with attr joined directly.
        val time = data.createTime.formatTime()
        binding.tvCommentTime.text = when {
            time.isNullOrBlank() -> "IP ${data.attr}"
            else -> "$time · IP${data.attr}"
        }
        // The pinned marker shows only for a top comment.
        binding.commentTvTop.visibility = if (data.isTop) View.VISIBLE else View.GONE

        initBottomToolView(data)
    }


    private fun initBottomToolView(data: CommentList) {
        binding.bottomView.setBottomToolViewHelper(
                BottomToolViewHelper(
                        this,
                        data.commentId,
                        data.content,
                        21)
        )
        // A null totalLike is shown as 0 likes.
        binding.bottomView.setLikeStatus(
            data.isLiked, data.totalLike?.toInt() ?: 0, canLike)
        binding.bottomView.setCommentStatus(canComment)
        // The bottom bar's comment button opens the same reply flow as the header reply text.
        binding.bottomView.initClickEvent({
            reply(data)
        })
    }

    private fun reply(item: CommentList){
        // Replies go under the top-level comment when there is one
        val topCommentId = if (item.topId.isNotEmpty() && item.topId != "0" ) {
            item.topId
        } else {
            item.commentId
        }
        // The comment's own id is passed as the direct target next to the top-level id, together
        // with its author.
        BottomInputDialog.reply(this@CommentDetailActivity,
            item.contentId,
            item.content,
            contentType,
            topCommentId,
            item.commentId,item.userId) {
            // After a successful reply the user is credited for the content and the page reloads
            // so the new reply appears.
            R.string.txt_success_reply.toast()
            val integralManager = IntegralManager()
            integralManager.addIntegralComment(item.contentId)
            viewModel.refresh()
        }
    }

    override fun onBlack(view: View, position: Int) {
        // The row is looked up before the dialog opens, so the action uses the item that was
        // long-pressed.
        val item = mCommentAdapter?.getItem(position)
        DialogManager.showMessageDialog(this,
            R.string.txt_block_user.toText(),
            positiveAction = {
                withLogin(this@CommentDetailActivity) {
                    item?.userId?.let {
                        lifecycleScope.launch {
                            DefaultApi.saveUserBlacklist(it){
                                // The row is removed inside the API callback, so it stays visible
                                // if the request does not report back.
                                if (position >= 0) {
                                    mCommentAdapter?.removeAt(position)
                                }
                            }
                        }
                    }
                }
            })
    }

    override fun onShield(view: View, position: Int) {
        val item = mCommentAdapter?.getItem(position)
        DialogManager.showMessageDialog(this,
            R.string.txt_shield_user.toText(),
            positiveAction = {
                withLogin(this@CommentDetailActivity) {
                    item?.userId?.let {
                        lifecycleScope.launch {
                            DefaultApi.saveUserShieldlist(it){
                                if (position >= 0) {
                                    mCommentAdapter?.removeAt(position)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Unlike the header version, deleting a reply removes only that row and keeps the page open.
     */
    override fun onDelete(view: View, position: Int) {
        val item = mCommentAdapter?.getItem(position)
        withLogin(this){
            DialogManager.showMessageDialog(this,
                R.string.txt_delete_conment.toText(),
                positiveAction = {
                    lifecycleScope.launch {
                        // A null item sends null ids, and the API's failure path then shows the
                        // error toast.
                        DefaultApi.deleteComment(item?.commentId, item?.topId).catch {
                            toast(R.string.txt_operation_failed)
                        }.collectLatest {
                            toast(R.string.txt_delete_success)
                            if (position > -1) {
                                mCommentAdapter?.removeAt(position)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Position is not used here; complaints open the user feedback page whichever row was chosen.
     */
    override fun onComplain(view: View, position: Int) {
        withLogin(this){
            startCenterUserFeedBack { }
        }
    }

}
