/*
 * Cascading province, city and district picker built entirely in code, with a tab row and a
 * confirm label above a RecyclerView list. The selected array and the current level are the shared
 * state. showLevel fills the list for that level from the parsed JSON and recolours the tabs. Item
 * clicks store a choice, clear deeper levels and advance, and confirm reports only when all three
 * levels hold a value.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

/**
 * 省市区三级选择：依次点选省、市、区，点确定回调。
 * 数据为 assets/address_pca.json：{省: {市: [区]}}
 */
class AddressPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnAddressPickerSureListener {
        fun onSureClick(province: String, city: String, district: String)
    }

    /**
     * Parsed on first access, which is the showLevel(0) call at the end of init. LinkedHashMap
     * keeps the order of the file.
     */
    private val regions: Map<String, Map<String, List<String>>> by lazy {
        context.assets.open("address_pca.json").bufferedReader().use {
            Gson().fromJson(it, object : TypeToken<LinkedHashMap<String, LinkedHashMap<String, List<String>>>>() {}.type)
        }
    }

    // 已选的省、市、区
    private val selected = arrayOfNulls<String>(3)
    /**
     * Index into selected of the level the list shows, from 0 to 2. The adapter reads it to
     * highlight the chosen row.
     */
    private var level = 0
    private var listener: OnAddressPickerSureListener? = null

    private val tabs = List(3) { i ->
        TextView(context).apply {
            textSize = 15f
            setPadding(0, 0, 16f.dp2px().toInt(), 0)
            // A tab opens only once the level above it has a choice, so the city tab stays inert
            // until a province is picked.
            throttleClick { if (i == 0 || selected[i - 1] != null) showLevel(i) }
        }
    }
    private val sure = TextView(context).apply {
        setText(R.string.confirm)
        textSize = 15f
        gravity = Gravity.END
    }
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_address_picker) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_name, item)
            holder.setTextColor(
                R.id.tv_name,
                if (item == selected[level]) SkinTheme.colorPrimary() else R.color.app_main_text_color_90.toColorInt()
            )
        }
    }

    init {
        orientation = VERTICAL
        setBackgroundColor(R.color.white.toColorInt())
        val padding = 16f.dp2px().toInt()
        addView(LinearLayout(context).apply {
            setPadding(padding, padding, padding, padding)
            tabs.forEach { addView(it) }
            addView(sure, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
        addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, 300f.dp2px().toInt()))
        adapter.setOnItemClickListener { _, _, position ->
            selected[level] = adapter.getItem(position)
            // Choosing again at any level discards deeper choices; for example, changing the
            // province clears the city and district.
            for (i in level + 1 until 3) selected[i] = null
            // At the district level the picker stays on level 2 and only redraws the highlight.
            showLevel((level + 1).coerceAtMost(2))
        }
        sure.throttleClick {
            val (province, city, district) = selected
            if (province != null && city != null && district != null) {
                listener?.onSureClick(province, city, district)
            }
        }
        showLevel(0)
    }

    private fun showLevel(level: Int) {
        // Set before the list is replaced so convert compares items against the right slot of
        // selected.
        this.level = level
        // A missing parent key yields null, which orEmpty turns into an empty list.
        val items = when (level) {
            0 -> regions.keys.toList()
            1 -> regions[selected[0]]?.keys?.toList()
            else -> regions[selected[0]]?.get(selected[1])
        }.orEmpty()
        // Each tab shows its chosen name, the please-select prompt on the current empty level, or
        // nothing.
        tabs.forEachIndexed { i, tab ->
            tab.text = selected[i] ?: if (i == level) context.getString(R.string.str_please_select) else ""
            tab.setTextColor(if (i == level) SkinTheme.colorPrimary() else R.color.app_main_text_color_90.toColorInt())
        }
        // Confirm is drawn in the primary colour only when a district is chosen.
        sure.setTextColor(
            if (selected[2] != null) SkinTheme.colorPrimary() else R.color.app_main_text_color_40.toColorInt()
        )
        adapter.setList(items)
    }

    fun setOnAddressPickerSure(listener: OnAddressPickerSureListener) {
        this.listener = listener
    }
}
