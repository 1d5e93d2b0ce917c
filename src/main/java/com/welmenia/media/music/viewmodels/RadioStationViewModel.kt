/*
 * Holds the state behind a radio station screen: the station detail, its replay programs for a
 * chosen date, and a list of other stations. Each loader runs in viewModelScope, stores its result
 * in a field and reports it through the UI state or the success and error maps. The program list
 * query reads detailModel and dateForRadioList, so it depends on getRadioDetail having finished
 * and a date having been set. The builders turn the stored detail into SongInfo items for
 * playback, and the replay list is saved through MMKVTenantOwner together with the current date.
 */
package com.welmenia.media.music.viewmodels

import androidx.lifecycle.viewModelScope
import com.lzx.starrysky.SongInfo
import com.welmenia.media.model.RadioProgramModel
import com.welmenia.media.model.ReplayInfo
import com.welmenia.media.music.api.Api
import com.welmenia.media.music.model.RadioModel
import com.welmenia.media.music.model.RadioStationDetailModel
import com.welmenia.media.music.model.ResultStatus
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.ui.dialog.DateBean
import com.welmenia.media.style.ui.dialog.RSBean
import com.welmenia.media.utils.PathUtils
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class RadioStationViewModel : BaseViewModel2(), DefaultViewModelInterface by getDefaultViewModel() {
    /**
     * getRadioDetail sends this id for both the detail and the interaction lookups, so it must be
     * set before that call.
     */
    var id = ""

    //广播电台详情
    var detailModel: RadioStationDetailModel? = null

    //广播电台回播列表
    var radioProgramList: List<RadioProgramModel>? = null

    //广播电台回播当前显示日期
    var dateForRadioList: String? = null

    //广播电台列表(其他)
    var radioList: List<RadioModel>? = null

    //获取广播电台详情
    fun getRadioDetail() {
        viewModelScope.launch {
            // combine emits only after both the detail flow and the interaction flow have produced
            // a value, and again on each later value from either one.
            requestReal(
                flow = {
                    val responseFlow = generateDataFlow(Api.service.getRadioDetail(params = mapOf("id" to id)))
                    val interactionFlow = getInteractionStatus(id)
                    responseFlow.combine(interactionFlow) { detail, interaction ->
                        detail?.ding = interaction?.status?.isLike()
                        // A missing interaction result leaves isCollect false rather than null,
                        // while ding copies isLike() as is and may become null.
                        detail?.isCollect = interaction?.status?.isCollect() == true
                        detail
                    }
                },
                onSuccess = {
                    detailModel = it
                    updateSingleUiState(ResultStatus(true))
                },
                onError = {
                    updateSingleUiState(ResultStatus(false, it?.message))
                }
            )
        }
    }

    //广播电台回播列表
    fun getRadioProgramList_2() {
        // If detailModel or dateForRadioList is still null, the request sends empty strings for
        // radioId or keyword.
        viewModelScope.launch {
            request(
                flow = {
                    Api.service.getRadioProgramList(
                        mapOf("radioId" to (detailModel?.id ?: ""), "keyword" to (dateForRadioList ?: ""))
                    )
                },
                onSuccess = {
                    radioProgramList = it
                    updateSuccessMap(RADIO_PROGRAM_LIST, it)
                },
                onError = {
                    updateErrorMap(RADIO_PROGRAM_LIST, it?.message)
                }
            )
        }
    }

    //获取广播电台列表（其他）
    fun getRadioList() {
        viewModelScope.launch {
            // There is no onError here, so a failed request writes no RADIO_LIST entry to the
            // error map.
            request(
                flow = { Api.service.getRadioList() },
                onSuccess = {
                    radioList = it
                    updateSuccessMap(RADIO_LIST, it)
                }
            )
        }
    }

    fun insertRadioReplayList(list: List<SongInfo>) {
        // The list is copied into a new mutable list and tagged with the date currently shown.
        val replayInfo = ReplayInfo(list.toMutableList(), dateForRadioList)
        MMKVTenantOwner.replayInfo = replayInfo
    }

    fun clearRadioReplayList() {
        // Removes only the stored replay info and keeps the replay id, unlike clearRadioReplay.
        MMKVTenantOwner.clearReplayInfo()
    }

    fun clearRadioReplay() {
        MMKVTenantOwner.clearReplayInfo()
        MMKVTenantOwner.clearReplayId()
    }

    /**
     * Resets only the replay-related state; id and radioList are kept.
     */
    fun clearRadioProgramInfo() {
        detailModel = null
        radioProgramList = null
        dateForRadioList = null
    }

    //转换电台回播日期列表数据
    fun convertDateList(): List<DateBean> {
        val dateItems = arrayListOf<DateBean>()
        detailModel?.dateList?.forEach {
            // A null entry is shown as "" and is still compared as null. For example, with
            // dateList ["d1", null] and dateForRadioList null, the second item is marked selected.
            dateItems.add(DateBean(date = it ?: "", it == dateForRadioList))
        }
        return dateItems
    }

    //转换RSBean列表数据
    fun convertRadioList(): List<RSBean> {
        val items = arrayListOf<RSBean>()
        radioList?.forEach {
            items.add(RSBean(id = it.id, imgUrl = it.logoUrl, title = it.title))
        }
        return items
    }

    //构建电台播放数据
    fun getRadioStationPlayModel(): SongInfo {
        // A live station gets duration -1. A null or empty stream falls back to the fixed URL.
        val result = SongInfo(
            songId = detailModel?.id ?: "",
            songUrl = if (detailModel?.stream.isNullOrEmpty()) "www.radio-cloud.example" else detailModel?.stream
                ?: "",
            songName = detailModel?.title ?: "",
            artist = detailModel?.author ?: "",
            songCover = PathUtils.absolutePath(detailModel?.logoUrl ?: ""),
            duration = -1,
            type = 2
        )
        // The spread entries carry the station id and name alongside the song fields.
        result.putSpread("radioId" to (detailModel?.id ?: ""))
        result.putSpread("radioName" to (detailModel?.title ?: ""))
        return result
    }

    //构建电台回播播放数据
    fun getRadioProgramPlayModel(model: RadioProgramModel): SongInfo {
        // The program supplies its own id, url and duration, with a null duration becoming -1. The
        // title, author and cover come from detailModel, so they are empty until the detail has
        // loaded.
        val result = SongInfo(
            songId = model.id,
            songUrl = if (model.url.isNullOrEmpty()) "www.radio-cloud.example" else model.url ?: "",
            songName = detailModel?.title ?: "",
            artist = detailModel?.author ?: "",
            duration = model.duration ?: -1,
            songCover = PathUtils.absolutePath(detailModel?.logoUrl ?: ""),
            type = 2
        )
        result.putSpread("radioId" to (detailModel?.id ?: ""))
        result.putSpread("radioName" to (detailModel?.title ?: ""))
        return result
    }
}
