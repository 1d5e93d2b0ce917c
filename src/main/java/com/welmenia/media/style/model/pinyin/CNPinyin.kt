/*
 * Wraps a CN item with pinyin fields that are filled in from outside and start empty, with '#' as
 * the first letter. Items are ordered by first letter, with '#' placed after the uppercase
 * letters.
 */
package com.welmenia.media.style.model.pinyin

/**
 * 带拼音的数据：首字母、各字拼音首字母、各字拼音；按首字母排序，'#' 排在字母之后
 */
class CNPinyin<T : CN>(val data: T) : Comparable<CNPinyin<T>> {

    var firstChar: Char = DEF_CHAR
    var firstChars: String = ""
    var pinyins: Array<String> = emptyArray()
    var pinyinsTotalLength: Int = 0

    override fun compareTo(other: CNPinyin<T>): Int {
        // When first letters are equal, the Chinese text itself decides. For example, two items
        // under 'B' are ordered by their strings.
        val compare = sortValue().compareTo(other.sortValue())
        return if (compare != 0) compare else data.chinese().compareTo(other.data.chinese())
    }

    /**
     * '#' is treated as char 91, one past 'Z' at 90, so items without a letter sort after all
     * uppercase letters.
     */
    private fun sortValue() = if (firstChar == DEF_CHAR) Char(91) else firstChar

    override fun toString() = "$firstChar $firstChars ${data.chinese()}"

    companion object {
        const val DEF_CHAR = '#'
    }
}
