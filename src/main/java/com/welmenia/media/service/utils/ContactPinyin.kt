/*
 * Turns contact names into pinyin sort data. createServiceCNPinyinList passes each item to
 * createCNPinyinService, which trims the text from chinese(), converts it one character at a time
 * through CNPinyinFactory, and writes the results back onto that same item. createHead then reads
 * the firstChar values set there to build section headers.
 */
package com.welmenia.media.service.utils

import android.text.TextUtils
import com.welmenia.media.service.model.ContactItemModel
import com.welmenia.media.style.model.pinyin.CNPinyinFactory

/**
 * Returns one header model (second constructor argument true) for each distinct firstChar, in
 * order of first appearance; items with firstChars A, B, A give headers "A", "B".
 */
fun ArrayList<ContactItemModel>.createHead(): List<ContactItemModel> {
    val list = mutableListOf<ContactItemModel>()
    forEach {
        val model = ContactItemModel(it.firstChar.toString(), true)
        // Each check scans the headers collected so far.
        if (!list.any { itemModel -> itemModel.name == model.name }) {
            list.add(model)
        }
    }
    return list
}

/**
 * An empty receiver returns null, not an empty list, and items with no usable text are skipped, so
 * the result can be shorter than the input.
 */
fun List<ContactItemModel>.createServiceCNPinyinList(): ArrayList<ContactItemModel>? {
    if (this.isNotEmpty()) {
        val dataList = ArrayList<ContactItemModel>(this.size)
        for (item in this) {
            val data = createCNPinyinService(item)
            data?.let {
                dataList.add(it)
            }
        }
        return dataList
    }
    return null
}


/**
 * Mutates and returns the passed item itself, or null when the trimmed text is empty.
 */
private fun createCNPinyinService(item: ContactItemModel): ContactItemModel? {
    val chinese: String? = item.chinese()
    if (chinese.isNullOrEmpty()) return null
    var startPos = 0
    var endPos = chinese.length - 1
    var firstIndex = true
    // Hand-written trim of characters at or below ' ', first from the front, then from the back; "
    // Li " ends with startPos 2, endPos 3 and name "Li".
    while (startPos <= endPos) {
        var c = chinese[if (firstIndex) {
            startPos
        } else {
            endPos
        }]
        val b = c <= ' '
        if (firstIndex) {
            if (b) {
                startPos++
            } else {
                firstIndex = false
            }
        } else {
            if (b) {
                endPos--
            } else {
                break
            }
        }
    }
    val name: String = chinese.subSequence(startPos, endPos + 1).toString()
    // All-blank text leaves startPos past endPos, so name is empty here.
    if (TextUtils.isEmpty(name)) return null
    val nameChar = name.toCharArray()
    val pinyinArray = Array(nameChar.size) { "" }
    val firstSpell = StringBuilder()
    var pinyinTotalLength = 0
    nameChar.forEachIndexed { index, char ->
        val pinyin = CNPinyinFactory.charToPinyin(char, index)
        //保存拼音
        pinyinArray[index] = pinyin
        // Takes the first letter of each pinyin, or the raw character when it has none; pinyins
        // "zhang", "san" give "zs".
        if (pinyin.isNotEmpty()) {
            firstSpell.append(pinyin[0])
        } else {
            firstSpell.append(char)
        }
        pinyinTotalLength += pinyin.length
    }
    item.pinyins = pinyinArray
    item.firstChar = CNPinyinFactory.getFirstChar(pinyinArray)
    item.firstChars = firstSpell.toString()
    item.pinyinsTotalLength = pinyinTotalLength
    return item
}
