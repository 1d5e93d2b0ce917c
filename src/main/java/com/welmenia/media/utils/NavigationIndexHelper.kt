/*
 * Keeps a map from tab index to jump id and content type, plus the selected tab, so obtainIndex
 * can find which tab a jump should land on. Entries come from addIndex and addPlayerTabIndex;
 * clear empties the map but keeps the selection.
 */
package com.welmenia.media.utils

import androidx.collection.ArrayMap
import com.welmenia.media.model.NavigationIndexModel

object NavigationIndexHelper {

    private val mNavigationMap = ArrayMap<Int, NavigationIndexModel>()

    /**
     * -1 means no tab has been selected yet.
     */
    private var mSelectedIndex = -1

    fun addIndex(index: Int, jumpId: String?, jumpContentType: String?) {
        mNavigationMap[index] = NavigationIndexModel(jumpId, jumpContentType)
    }

    fun addSelected(index: Int) {
        mSelectedIndex = index
    }

    fun addPlayerTabIndex(index: Int) {
        mNavigationMap[index] = NavigationIndexModel.createPlayerTab()
    }

    /**
     * 尝试获取索引，未匹配时回退为已选中索引，否则为0
     */
    fun obtainIndex(jumpId: String?, jumpContentType: String?, block: (index: Int) -> Unit) {
        // Type "1" needs both id and type to match, other types only the type; if several entries
        // match, the last one visited wins, and with no match the callback gets the selected
        // index, or 0 when that is -1.
        if ("1" == jumpContentType) {
            // 按跳转ID和类型匹配
            var index = -1
            mNavigationMap.forEach { (key, value) ->
                if (value.jumpId == jumpId && value.jumpContentType == jumpContentType) {
                    index = key
                }
            }
            if (index > -1) block.invoke(index)
            else if (selected > -1) block.invoke(selected)
            else block.invoke(0)
        } else {
            // 仅按类型匹配
            var index = -1
            mNavigationMap.forEach { (key, value) ->
                if (value.jumpContentType == jumpContentType) {
                    index = key
                }
            }
            if (index > -1) block.invoke(index)
            else if (selected > -1) block.invoke(selected)
            else block.invoke(0)
        }

    }

    fun clear() {
        mNavigationMap.clear()
    }

    val selected
        get() = mSelectedIndex

}
