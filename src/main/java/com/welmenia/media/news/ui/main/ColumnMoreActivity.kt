/*
 * Lets the user pick one column from a four-column grid built from the key_tab_list extra. The
 * column marked selected is drawn in the skin's primary color. Tapping any item returns its
 * position as key_result_index with RESULT_OK and closes the screen. A missing extra gives an
 * empty grid.
 */
package com.welmenia.media.news.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityColumnMoreBinding
import com.welmenia.media.news.model.ColumnSelectModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.theme.SkinTheme

/**
 * 全部栏目：点击栏目后返回其下标
 */
class ColumnMoreActivity : BaseActivity(R.layout.news_activity_column_more) {

    private val binding by viewBinding<NewsActivityColumnMoreBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.news_str_column_more)
        @Suppress("DEPRECATION")
        val columns = intent.getParcelableArrayListExtra<ColumnSelectModel>("key_tab_list") ?: arrayListOf()
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = object :
            BaseQuickAdapter<ColumnSelectModel, BaseViewHolder>(R.layout.news_item_column_more, columns) {
            override fun convert(holder: BaseViewHolder, item: ColumnSelectModel) {
                holder.setText(R.id.tv_title, item.title)
                holder.setTextColor(
                    R.id.tv_title,
                    if (item.isSelected) SkinTheme.colorPrimary() else R.color.app_main_text_color_90.toColorInt()
                )
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                setResult(RESULT_OK, Intent().putExtra("key_result_index", position))
                finish()
            }
        }
    }
}
