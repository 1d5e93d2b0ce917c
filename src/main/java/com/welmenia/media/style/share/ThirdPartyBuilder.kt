/*
 * Collects share items and display settings through a fluent Builder, then fills a RecyclerView
 * with them either as a grid of at most four columns or as one horizontal row. Both build methods
 * follow the same order: layout manager, divider, adapter, list and click listener. The adapters
 * keep a reference to the built object and read its width, height, text and padding values each
 * time a row is bound. Spacing stays private and only sizes the dividers. Clicks reach the
 * caller's action as an adapter position.
 */
package com.welmenia.media.style.share

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.share.adapter.FullItemAdapter
import com.welmenia.media.style.share.adapter.ItemAdapter
import com.welmenia.media.widget.decoration.DividerOrientation

class ThirdPartyBuilder(builder: Builder) {
    val items = builder.items
    val width = builder.width
    val height = builder.height
    val drawablePadding = builder.drawablePadding
    val textColor = builder.textColor
    val textSize = builder.textSize
    private val spacing = builder.spacing

    data class Item(
        var drawable: Drawable?,
        var title: String? = null
    )

    fun buildInPageRecyclerView(recyclerView: RecyclerView, action: (position: Int) -> Unit) {
        /**
         * Caps the span count at four: six items give four columns over two rows, and three items
         * give three columns. An empty list gives zero, which GridLayoutManager rejects, so at
         * least one item is needed.
         */
        val count = if (items.size > 4) 4 else items.size
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, count)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.divider {
            setOrientation(DividerOrientation.GRID)
            // The gap comes from the Builder, 30dp unless spacing() changed it.
            setDivider(spacing, false)
            setIncludeVisible(false)
        }
        val adapter = FullItemAdapter(this)
        recyclerView.adapter = adapter
        /**
         * Passes the list that the Builder holds, not a snapshot of it.
         */
        adapter.submitList(items)
        adapter.setOnItemClickListener { _, _, position ->
            action(position)
        }
    }

    fun buildDialogRecyclerView(recyclerView: RecyclerView, action: (position: Int) -> Unit) {
        // No column cap here: every item sits in one scrolling row.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.divider {
            setOrientation(DividerOrientation.VERTICAL)
            setIncludeVisible(true)
            setDivider(spacing, false)
        }
        val adapter = ItemAdapter(this)
        recyclerView.adapter = adapter
        adapter.submitList(items)
        adapter.setOnItemClickListener { _, _, position ->
            action(position)
        }
    }

    /**
     * Width and height start at -1, and the adapters only resize icons when both are positive, so
     * by default each icon keeps its own bounds.
     */
    class Builder {
        internal var items: ArrayList<Item> = ArrayList()
        internal var width: Int = -1
        internal var height: Int = -1
        internal var drawablePadding: Int = 8f.dp2px().toInt()
        internal var textColor: Int = ColorUtils.getColor(R.color.app_main_text_color_40)
        /**
         * The adapters pass this to TextView.setTextSize(float), which reads it in sp.
         */
        internal var textSize: Int = 13
        internal var spacing = 30f.dp2px().toInt()

        /**
         * A null drawable is skipped without error, so the item count can be lower than the number
         * of add calls.
         */
        fun add(drawable: Drawable?) = apply {
            drawable?.run {
                items.add(Item(this))
            }
        }

        fun add(drawable: Drawable?, title: String?) = apply {
            drawable?.run {
                items.add(Item(this, title))
            }
        }

        /**
         * Adds the items as given, without the null check the single-item overloads make.
         */
        fun add(tabs: List<Item>) = apply {
            items.addAll(tabs)
        }

        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        /**
         * Sets both sides to one value, giving square icons.
         */
        fun size(size: Int) = width(size).height(size)
        fun drawablePadding(drawablePadding: Int) = apply { this.drawablePadding = drawablePadding }
        fun textColor(textColor: Int) = apply { this.textColor = textColor }
        fun textSize(textSize: Int) = apply { this.textSize = textSize }
        fun spacing(spacing: Int) = apply { this.spacing = spacing }

        fun build() = ThirdPartyBuilder(this)
    }
}
