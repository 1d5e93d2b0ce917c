/*
 * Maps center-screen route paths to launcher functions built on TheRouter. Each page launcher
 * passes one route constant and the caller's Navigator configuration block to the shared
 * startActivity helper. The one exception is startCenterMain. It builds a Navigator itself,
 * applies the block, and returns a created Fragment instead of opening a page. The constants are
 * the only state these functions share.
 */
package com.welmenia.media.provider.center

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * @description 路由类，统一管理配置
 */
const val ROUTER_CENTER_MAIN = "/center/CenterFragment"
/**
 * Each path string is the key handed to TheRouter, and launchers refer to it only through its
 * constant. Editing a value therefore changes the destination for every caller of the matching
 * launcher at once.
 */
const val ROUTER_CENTER_INVITATION_CODE = "/center/invitationCode" //邀请码
const val ROUTER_CENTER_HISTORY = "/center/history" //浏览历史
/**
 * The launchers for this route and for history, appointment, collect, help, my comments, help
 * detail and container have no default block. Callers must pass one, even if it is empty. The
 * others default to an empty block and can be called with no arguments.
 */
const val ROUTER_CENTER_BLOCK = "/center/block" //黑名单管理
const val ROUTER_CENTER_APPOINTMENT = "/center/appointment" //预约管理
const val ROUTER_CENTER_USER_FEEDBACK = "/center/userfeedback" //用户意见反馈
const val ROUTER_CENTER_COLLECT = "/center/collect" //收藏页面管理
const val ROUTER_CENTER_HELP = "/center/help" //帮助中心
const val ROUTER_CENTER_MY_COMMENTS = "/center/myComments" //我的评论
const val ROUTER_CENTER_ACCOUNT = "/center/account" //账号安全
const val ROUTER_CENTER_CANCEL = "/center/cancel" //注销账号
const val ROUTER_CHANGE_PHONE = "/center/change_phone"//更换手机号
const val ROUTER_CENTER_SETTING = "/center/setting"//设置中心
const val ROUTER_UPDATE_PWD = "/center/update_pwd"//修改密码
const val ROUTER_UPDATE_USER_INFO = "/center/update_user_info"//修改用户信息
const val ROUTER_CENTER_MESSAGE = "/center/message"//消息中心
const val ROUTER_CENTER_MESSAGE_SETTING = "/center/message_setting"//消息中心、设置
const val ROUTER_CENTER_HELP_DETAIL = "/center/helpDetails" //常见问题详细信息
/**
 * startContainer opens this route, and whatever the container should show must come from the
 * caller's block.
 */
const val ROUTER_CENTER_CONTAINER = "/center/FragmentContainer" //fragment容器
const val ROUTER_CENTER_MY_FOCUS = "/center/myFocus" //我的关注
const val ROUTER_CENTER_SWITCH = "/center/switch"//开关设置
const val ROUTER_CHANGE_BOTTOM_MENU = "/center/change_bottom_menu"//修改底部菜单


/**我的关注页面 */
fun startCenterMyFocus(block: Navigator.() -> Unit = {}) =
    startActivity(ROUTER_CENTER_MY_FOCUS, block)

/**邀请码页面 */
fun startCenterInvitationCode(block: Navigator.() -> Unit = {}) =
    startActivity(ROUTER_CENTER_INVITATION_CODE, block)

/**黑名单管理页面 */
fun startCenterBlock(block: Navigator.() -> Unit) = startActivity(ROUTER_CENTER_BLOCK, block)

/**浏览历史页面 */
fun startCenterHistory(block: Navigator.() -> Unit) = startActivity(ROUTER_CENTER_HISTORY, block)

/**预约管理页面 */
fun startCenterAppointment(block: Navigator.() -> Unit) =
    startActivity(ROUTER_CENTER_APPOINTMENT, block)

/**用户意见反馈页面 */
fun startCenterUserFeedBack(block: Navigator.() -> Unit = {}) =
    startActivity(ROUTER_CENTER_USER_FEEDBACK, block)

/**我的收藏页面 */
fun startCenterCollect(block: Navigator.() -> Unit) = startActivity(ROUTER_CENTER_COLLECT, block)

/**帮助中心页面 */
fun startCenterHelp(block: Navigator.() -> Unit) = startActivity(ROUTER_CENTER_HELP, block)

/**我的评论页面 */
fun startMyComments(block: Navigator.() -> Unit) = startActivity(ROUTER_CENTER_MY_COMMENTS, block)

/**账号安全页面 */
fun startCenterAccount(block: Navigator.() -> Unit = {}) =
    startActivity(ROUTER_CENTER_ACCOUNT, block)

/**注销账号页面 */
fun startCancelAccount(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_CENTER_CANCEL, block)

/** 更换手机号页面*/
fun startChangePhone(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_CHANGE_PHONE, block)

/** 设置页面*/
fun startSetting(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_CENTER_SETTING, block)

/** 修改密码页面*/
fun startUpdatePwd(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_UPDATE_PWD, block)

/** 修改用户信息页面*/
fun startUpdateUserInfo(block: Navigator.() -> Unit = {}) =
    startActivity(ROUTER_UPDATE_USER_INFO, block)

/**消息中心页面 */
fun startMessageCenter(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_CENTER_MESSAGE, block)

/**消息设置详情页面 */
fun startMessageSetting(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_CENTER_MESSAGE_SETTING, block)

/**帮助详情页面 */
fun startHelpDetail(block: Navigator.() -> Unit) =
    startActivity(ROUTER_CENTER_HELP_DETAIL, block)

/**fragment容器页面 */
fun startContainer(block: Navigator.() -> Unit) =
    startActivity(ROUTER_CENTER_CONTAINER, block)

/**开关设置页面*/
fun startSwitch(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_CENTER_SWITCH, block)

/**修改底部菜单页面*/
fun startChangeBottomMenu(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_CHANGE_BOTTOM_MENU, block)

/**个人中心Fragment*/
fun startCenterMain(block: Navigator.() -> Unit): Fragment {
    // build only prepares a Navigator for the main path. Nothing is shown or navigated yet.
    val navigator = TheRouter.build(ROUTER_CENTER_MAIN)
    // The caller's block runs before the fragment is created, so any parameters it sets are in
    // place at creation. Settings applied after createFragment would not reach the returned
    // Fragment.
    navigator.block()
    // The !! turns a null result into a NullPointerException. Callers always receive a non-null
    // Fragment or the exception propagates.
    return navigator.createFragment<Fragment>()!!
}
