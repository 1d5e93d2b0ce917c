/*
 * Turns each character of a trimmed name into a lowercase, toneless pinyin syllable and packs the
 * results into a CNPinyin used for sorting and grouping. The packed values are the syllables,
 * their initials, the first letter and the total length. createCNPinyin loops over the characters
 * and calls charToPinyin for each one, which gives the first character its surname reading. It
 * then calls getFirstChar on the finished array.
 */
package com.welmenia.media.style.model.pinyin

import android.icu.text.Transliterator

/**
 * 汉字转拼音（小写、不带声调），并生成可排序的 CNPinyin 列表
 */
object CNPinyinFactory {

    /**
     * Created on first use. The chain converts Han characters to Latin with tone marks, strips the
     * marks to plain ASCII, then lowercases the result.
     */
    private val transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower") }

    // 姓氏多音字：位于首字时的读音
    private val surnames = mapOf(
        '单' to "shan", '曾' to "zeng", '解' to "xie", '仇' to "qiu", '朴' to "piao",
        '区' to "ou", '查' to "zha", '尉' to "yu", '覃' to "qin", '长' to "chang"
    )

    fun <T : CN> createCNPinyinList(list: List<T>?): List<CNPinyin<T>> =
        list?.mapNotNull { createCNPinyin(it) } ?: emptyList()

    fun <T : CN> createCNPinyin(data: T): CNPinyin<T>? {
        val name = data.chinese().trim()
        if (name.isEmpty()) return null
        val pinyins = Array(name.length) { "" }
        val firstChars = StringBuilder()
        var totalLength = 0
        name.forEachIndexed { index, c ->
            val pinyin = charToPinyin(c, index)
            pinyins[index] = pinyin
            // The else branch runs only when a Chinese character transliterates to no a–z letters,
            // so the raw character stands in as its own initial.
            firstChars.append(if (pinyin.isNotEmpty()) pinyin[0] else c)
            totalLength += pinyin.length
        }
        return CNPinyin(data).apply {
            this.pinyins = pinyins
            this.firstChar = getFirstChar(pinyins)
            this.firstChars = firstChars.toString()
            this.pinyinsTotalLength = totalLength
        }
    }

    /**
     * 汉字返回拼音，其他字符返回其本身（分组标题 "Z"、英文名按自身字母归组）；index 为 0 时按姓氏读音
     */
    fun charToPinyin(c: Char, index: Int): String {
        if (!isChinese(c)) return c.toString()
        if (index == 0) surnames[c]?.let { return it }
        // Everything outside a–z, such as spaces, is filtered out, so a character with no usable
        // output yields an empty string.
        return transliterator.transliterate(c.toString()).filter { it in 'a'..'z' }
    }

    /**
     * 首个拼音的大写首字母，不是字母时为 '#'
     */
    fun getFirstChar(pinyins: Array<String>): Char {
        // Example: ["zhang","san"] gives 'Z', while a name starting with "1" gives '1', which
        // fails the A..Z check and falls back to DEF_CHAR.
        val c = pinyins.firstOrNull()?.firstOrNull()?.uppercaseChar() ?: return CNPinyin.DEF_CHAR
        return if (c in 'A'..'Z') c else CNPinyin.DEF_CHAR
    }

    private fun isChinese(c: Char) = c in '\u4e00'..'\u9fa5'
}
