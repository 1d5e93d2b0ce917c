package com.welmenia.media.main.model

import android.os.Parcelable
import com.welmenia.media.style.model.BottomTabModel
import kotlinx.parcelize.Parcelize

/**
 * 描述：底部导航数据
 */
@Parcelize
data class BottomModel(val columns: ArrayList<BottomTabModel>?) : Parcelable
