/*
 * Lists the user's comments with paging from MyCommentsViewModel and offers an edit mode for batch
 * deletion. isEdit is the single switch for that mode. setEdit copies it onto every row, clears
 * their checks and shows the bottom bar, and each new page copies it as well. Row checkboxes, the
 * select-all box and deletion all work on the adapter's data and keep cbAll equal to every row
 * being checked. Deletion is confirmed in a dialog, sent as a list of ids, and applied to the
 * adapter when deleteLiveData reports those ids.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMyCommentsBinding
import com.welmenia.media.center.ui.adapter.MyCommentAdapter
import com.welmenia.media.center.viewmodels.MyCommentsViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager

/**
 * 我的评论：点击进入评论所在内容；编辑模式下勾选后批量删除
 */
class MyCommentsActivity : BaseActivity(R.layout.center_activity_my_comments) {

    private val binding: CenterActivityMyCommentsBinding by viewBinding()
    private val viewModel: MyCommentsViewModel by viewModels()

    private var isEdit = false

    /**
     * Lazy because the callback refers to mAdapter itself; a row toggle updates that row's flag
     * and then recomputes select-all.
     */
    private val mAdapter: MyCommentAdapter by lazy {
        MyCommentAdapter { isChecked, position ->
            mAdapter.getItemOrNull(position)?.isChecked = isChecked
            updateSelectAll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center2_my_comments, intent.getStringExtra("jumpTitle"))
        // The right title toggles edit mode, and setEdit changes its text to match.
        binding.titleBar.setRightTitle(R.string.center2_edit).setOnRightListener { setEdit(!isEdit) }

        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
            // With nothing left to edit, edit mode is turned off, which hides the bottom bar.
            setEdit(false)
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreCompleteLiveData.observe(this) { binding.refreshLayout.setEnableLoadMore(it) }
        viewModel.loadingLiveData.observe(this) {
            if (it) DialogManager.wait(this) else DialogManager.waitDismiss()
        }

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter
        viewModel.resultLiveData.observe(this) { result ->
            binding.stateLayout.showContent()
            // 新一页沿用当前的编辑状态
            val records = result.data().onEach { it.isEdit = isEdit }
            // Page 1 replaces the rows and later pages append. updateSelectAll follows because
            // newly added unchecked rows clear select-all.
            if (result.current == 1) mAdapter.setList(records) else mAdapter.addData(records)
            updateSelectAll()
        }

        binding.cbAll.throttleClick {
            // isChecked is read after the click has toggled the box, so it is the new state, and
            // that state is applied to every row.
            val checked = binding.cbAll.isChecked
            mAdapter.data.forEach { it.isChecked = checked }
            // Every row may change, so the whole list is redrawn.
            mAdapter.notifyDataSetChanged()
        }
        binding.tvDelete.throttleClick {
            // Checked rows without an id are left out of the request.
            val ids = mAdapter.data.filter { it.isChecked }.mapNotNull { it.id }
            if (ids.isEmpty()) {
                toast(R.string.center2_select_comment_tip)
            } else {
                DialogManager.showMessageDialog(
                    this@MyCommentsActivity,
                    toText(R.string.center2_delete_comment_confirm),
                    positiveAction = { viewModel.deleteMyComment(ids) })
            }
        }
        viewModel.deleteLiveData.observe(this) { ids ->
            toast(R.string.txt_delete_success)
            // Rows are matched by id against the returned list, so only the rows that result names
            // are removed.
            mAdapter.data.filter { it.id in ids }.forEach { mAdapter.remove(it) }
            if (mAdapter.data.isEmpty()) {
                // Once the last row is removed, the loading state replaces the list.
                binding.stateLayout.showLoading()
            } else {
                updateSelectAll()
            }
        }
    }

    /**
     * Switching either way clears all checks, so each edit session starts with nothing selected.
     */
    private fun setEdit(edit: Boolean) {
        isEdit = edit
        binding.titleBar.setRightTitle(if (edit) R.string.center2_done else R.string.center2_edit)
        binding.llBottom.isVisible = edit
        mAdapter.data.forEach {
            it.isEdit = edit
            it.isChecked = false
        }
        mAdapter.notifyDataSetChanged()
        updateSelectAll()
    }

    private fun updateSelectAll() {
        // An empty list leaves select-all unchecked, because all on an empty list would otherwise
        // be true.
        binding.cbAll.isChecked = mAdapter.data.isNotEmpty() && mAdapter.data.all { it.isChecked }
    }
}
