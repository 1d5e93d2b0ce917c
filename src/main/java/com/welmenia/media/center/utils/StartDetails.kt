/*
 * Dispatches personal-center entries by code. The list version launches entries whose launchers
 * take the whole list (PF01–PF04, PF13, PF14). For any other code it looks the entry up with
 * getItemByCode and delegates to the single-entry version, which handles PF05, PF06 and PF09–PF12.
 * Codes not listed, or codes with no matching entry, do nothing.
 */
package com.welmenia.media.center.utils

import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.center.ui.fragment.CenterAppointmentLauncher
import com.welmenia.media.center.ui.fragment.CenterBlockLauncher
import com.welmenia.media.center.ui.fragment.CenterHelpNavigatorBlock
import com.welmenia.media.center.ui.fragment.CollectLauncher
import com.welmenia.media.center.ui.fragment.HistoryLauncher
import com.welmenia.media.center.ui.fragment.InvitationCodeLauncher
import com.welmenia.media.center.ui.fragment.MallEntryAction
import com.welmenia.media.center.ui.fragment.MessageCenterLauncher
import com.welmenia.media.center.ui.fragment.MyApplyReportLauncher
import com.welmenia.media.center.ui.fragment.MyCommentsLauncher
import com.welmenia.media.center.ui.fragment.MyFocusLauncher
import com.welmenia.media.center.ui.fragment.UserFeedBackLauncher
import com.welmenia.media.provider.center.startCenterHelp

/**
 * 个人中心入口跳转：按 personal_center 配置的编码打开对应页面，标题取配置名称
 */
fun List<PersonalCenterModel>.startDetails(code: String) {
    // Each launcher is built and invoked at once. For example, "PF02" builds CollectLauncher with
    // the full list and calls it.
    when (code) {
        "PF01" -> CenterAppointmentLauncher(this)()
        "PF02" -> CollectLauncher(this)()
        "PF03" -> MyCommentsLauncher(this)()
        "PF04" -> HistoryLauncher(this)()
        "PF13" -> MallEntryAction(this)()
        "PF14" -> MessageCenterLauncher(this)()
        else -> getItemByCode(code)?.startDetails()
    }
}

/**
 * 单个入口跳转，编码之外的入口（电话等）由调用方处理
 */
fun PersonalCenterModel.startDetails() {
    // PF09 goes through startCenterHelp with a navigator block rather than a direct launcher call.
    when (code) {
        "PF05" -> MyApplyReportLauncher(this)()
        "PF06" -> InvitationCodeLauncher(this)()
        "PF09" -> startCenterHelp(CenterHelpNavigatorBlock(this))
        "PF10" -> UserFeedBackLauncher(this)()
        "PF11" -> CenterBlockLauncher(this)()
        "PF12" -> MyFocusLauncher(this)()
    }
}
