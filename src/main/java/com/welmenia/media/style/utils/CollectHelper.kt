/*
 * Sends a collect or uncollect request for one piece of content through the view model. withParams
 * first sets the content's id, source name and type and returns the helper so calls can be
 * chained. commit launches the request in the owner's lifecycle scope and passes success, start
 * and failure callbacks, which show or dismiss a wait dialog and show a toast.
 */
package com.welmenia.media.style.utils

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.ui.dialog.DialogManager

import kotlin.properties.Delegates

import kotlinx.coroutines.launch

class CollectHelper {
    private val viewModel : DefaultViewModelInterface by lazy { getDefaultViewModel() }
    /**
     * If commit runs before withParams, reading these fields throws.
     */
    private lateinit var mContentId: String
    private lateinit var mSourceName : String
    private var mContentType by Delegates.notNull<Int>()

    fun withParams(
        contentId: String,
        sourceName: String,
        contentType: Int
    ) : CollectHelper {
        mContentId = contentId
        mSourceName = sourceName
        mContentType = contentType
        return this
    }

    /**
     * withParams must be called first.
     */
    fun commit(context: Context, lifecycleOwner: LifecycleOwner, isCollect: Boolean, successAction : (Boolean) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.updateCollectStatus(mContentId, mContentType, mSourceName, isCollect, {
                DialogManager.waitDismiss()
                successAction(it)
                // The toast is chosen from the isCollect argument, not from the value given to
                // successAction.
                if (!isCollect) toast(R.string.str_collect_success) else toast(R.string.str_cancel_collect_success)
            }, { DialogManager.wait(context) }, {
                DialogManager.waitDismiss()
                toast(R.string.txt_operation_failed)
            })
        }
    }
}
