/*
 * Screen for keeping a list of at most twenty free-text tags, stored in MMKV settings as a JSON
 * array of strings. On create it reads and parses the stored list inside a coroutine, submits it
 * to the adapter, then sets the add button state. Add, edit and delete all change the adapter
 * first and then write the adapter's whole current list back as JSON on the IO dispatcher. The
 * adapter's list is therefore what gets saved. One centered dialog collects the text for both
 * adding and editing.
 */
package com.welmenia.media.center.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityUserTagBinding
import com.welmenia.media.center.databinding.CenterAddTagDialogBinding
import com.welmenia.media.center.ui.adapter.UserTagAdapter
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.setSelectionEnd
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.drawableBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserTagActivity : BaseActivity(R.layout.center_activity_user_tag) {

    private val binding: CenterActivityUserTagBinding by viewBinding()

    private val mAdapter = UserTagAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.recyclerView.adapter = mAdapter

        binding.recyclerView.divider {
            setDrawable(R.drawable.divider_line_bg)
            setEndVisible(true)
        }

        lifecycleScope.launch {
            mAdapter.submitList(async {
                // Tags are stored locally as a JSON string list
                val cacheTags = MMKVAppSettings.localUserTags?.let {
                    // Malformed stored JSON is swallowed here and treated as no tags. It does not
                    // crash the screen.
                    try {
                        val gsonBuilder = GsonBuilder()
                        val gson = gsonBuilder.serializeNulls().create()
                        gson.fromJson<List<String>>(it, GsonUtils.getListType(String::class.java))
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                }
                // Both a missing setting and unparsable JSON end up as an empty list.
                cacheTags ?: emptyList()
            }.await())
            // Runs only after the list is submitted, so the 20-item check sees the loaded count.
            updateAddTagEnable()
        }

        binding.btnAddTag.throttleClick {
            showTagDialog { tag ->
                mAdapter.add(0, tag)
                // New tags go to index 0, so the saved JSON keeps newest-first order.
                lifecycleScope.launch {
                    // The items are read on the main thread before switching to IO, so the list
                    // saved reflects the add just made.
                    val items = mAdapter.items
                    withContext(Dispatchers.IO) {
                        MMKVAppSettings.localUserTags = GsonBuilder().serializeNulls().create().toJson(items, GsonUtils.getListType(String::class.java))
                    }
                    // Re-checked after the add, because this tag may be the twentieth.
                    updateAddTagEnable()
                }
            }
        }

        mAdapter.addOnDebouncedChildClick(R.id.btn_edit) { _, _, position ->
            showTagDialog(mAdapter.getItem(position)) { tag ->
                mAdapter.set(position, tag)
                // Editing keeps the item count, so the add button state is not refreshed here.
                lifecycleScope.launch {
                    val items = mAdapter.items
                    withContext(Dispatchers.IO) {
                        MMKVAppSettings.localUserTags = GsonBuilder().serializeNulls().create().toJson(items, GsonUtils.getListType(String::class.java))
                    }
                }
            }
        }

        mAdapter.addOnDebouncedChildClick(R.id.btn_delete) { _, _, position ->
            mAdapter.removeAt(position)
            lifecycleScope.launch {
                val items = mAdapter.items
                withContext(Dispatchers.IO) {
                    MMKVAppSettings.localUserTags = GsonBuilder().serializeNulls().create().toJson(items, GsonUtils.getListType(String::class.java))
                }
            }
            // Called right after the removal rather than after the save, since only the count
            // matters.
            updateAddTagEnable()
        }

    }

    private fun updateAddTagEnable() {
        // Deferred by 50 ms. With 19 items the button stays fully opaque and clickable; reaching
        // 20 dims it to 0.37 alpha and disables it.
        runOnUIThread(50L) {
            if (mAdapter.itemCount < 20) {
                binding.btnAddTag.drawableBackground(alpha = 1.0f)
                binding.btnAddTag.isEnabled = true
                binding.btnAddTag.isClickable = true
            } else {
                binding.btnAddTag.drawableBackground(alpha = 0.37f)
                binding.btnAddTag.isEnabled = false
                binding.btnAddTag.isClickable = false
            }
        }
    }

    /**
     * A null tag means add, and an existing tag means edit. The ok callback receives the new text
     * and is the only path to a change.
     */
    private fun showTagDialog(tag: String? = null, ok: (String) -> Unit = {}) {
        DialogEngine<CenterAddTagDialogBinding>(this)
            .setPopupType(PopupType.CENTER)
            .setViewBinding(CenterAddTagDialogBinding::inflate)
            .enableDrag(false)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setOnCreateListener { binding, controller ->
                binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
                binding.tvSure.drawableBackground()
                binding.tvMessage.setSelectionEnd(tag)
                binding.tvCancel.throttleClick {
                    // Cancel and close dismiss without calling ok, so nothing is changed or saved.
                    controller.dismiss(50L)
                }
                binding.ivClose.throttleClick {
                    controller.dismiss(50L)
                }
                binding.tvSure.throttleClick {
                    val text = binding.tvMessage.text?.toString()
                    // Empty input leaves the dialog open. Whitespace-only text is not rejected by
                    // this check.
                    if (text.isNullOrEmpty()) return@throttleClick
                    // The callback runs before the dialog is dismissed.
                    ok(text)
                    controller.dismiss(50L)
                }
            }
            .show()
    }
}
