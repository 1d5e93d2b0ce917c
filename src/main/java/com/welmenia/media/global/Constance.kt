/*
 * Collects string keys shared across the app as compile-time constants: request header and
 * parameter names, event keys, intent extra names, a password pattern and fixed URL and user-agent
 * texts.
 */
package com.welmenia.media.global

object Constance {

    const val KEY_AUTHORIZATION = "Authorization"

    const val KEY_TOKEN = "token"

    const val KEY_UNION_ID = "unionId"

    const val KEY_OPEN_ID = "openId"

    const val KEY_USER_ICON = "openUserAvatar"

    const val KEY_USER_NAME = "openUserNickName"

    const val KEY_AUTH_CODE = "authCode"

    const val KEY_AUTH_CODE_TYPE = "authCodeType"

    const val KEY_DEVICE_ID = "deviceId"

    const val KEY_OPEN_TYPE = "openType"

    /**
     * 处理金融密令加解密的签名字段
     */
    const val KEY_SYSTEM_CODE = "systemCode"

    const val KEY_ENCRYPT_CODE = "encryptCode"

    /**
     * 处理金融密令加解密的签名字段的签名方式
     */
    const val KEY_GRANT_TYPE = "grantType"

    /**
     * 用于计算参数内容的摘要
     */
    const val KEY_HEADER_SIGN = "sign"

    /**
     * 用于当前传参的防重放
     */
    const val KEY_HEADER_TIME = "timestamp"

    /**
     * Each of these three event keys has its own value, so code matching on the string can tell
     * cancel, success and logout apart.
     */
    const val EVENT_KEY_LOGIN_CANCEL = "event_key_login_cancel"

    /**
     * The value reads "event_key_login_all", not a login-success string, so senders and listeners
     * should share this constant rather than retype the text.
     */
    const val EVENT_KEY_LOGIN_SUCCESS = "event_key_login_all"

    const val EVENT_KEY_LOGOUT = "event_key_logout"

    /**
     * 注册、找回密码的正负则表达式
     */
    const val PHONE = "phone"

    /**
     * Accepts 8 to 16 non-whitespace characters, and the three lookaheads reject a string made
     * only of letters, only of digits or only of symbols, so at least two kinds are needed. For
     * example, "abcdefgh" fails, "abcd1234" passes and "ab1" fails on length. The \$ is Kotlin's
     * escape for a literal end anchor.
     */
    const val PASSWORD = "^(?![A-Za-z]+\$)(?!\\d+\$)(?![\\W_]+\$)\\S{8,16}\$"

    ////--------------------底部导航栏相关常量---------------------///
    const val START_MAIN_INDEX_ENABLE = "main_index_enable"

    /**
     * 底部导航栏是否变化，即存在动态导航栏
     */
    const val IS_BOTTOM_ID_CHANGED_ENTER = "bottom_id_change"
    ////--------------------底部导航栏相关常量---------------------///

    /**
     * 评论
     */
    const val COMMENT_SUCCESS = "comment_success"

    /**
     * 动态头条变更主频道，增加一个新频道时，主频道的变更
     */
    const val EVENT_CHANGE_TEMPLATE = "event_change_template"

    const val KEY_CHANGE_TEMPLATE_BY_SETTING = "key_change_template_by_setting"

    /**
     * 网络错误回调
     */
    const val KEY_EVENT_NET_ERROR = "key_event_net_error"

    /**
     * 点赞
     */
    const val EVENT_LIKE_DONE = "like_done"

    /**
     * 收藏
     */
    const val EVENT_COLLECT_DONE = "event_collect"

    /**
     * 投票
     */
    const val EVENT_VOTE_DONE = "vote_done"

    /**
     * 关注
     */
    const val EVENT_FOLLOW_DONE = "event_follow"

    /**
     * 播放的视频
     */
    const val KEY_PLAYING_INFO = "key_playing_info"

    /**
     * payload收藏
     */
    const val PAYLOAD_FOLLOW = "payload_follow"

    /**
     * payload投票、点赞
     */
    const val PAYLOAD_INTERACT = "payload_interact"

    /**
     * 积分商城
     */
    const val MY_INTEGRAL_MALL_URL = "https://integral-mall.example/dl/mall"

    /**
     * web userAgent
     */
    const val WEB_USER_AGENT = "sctv_district_2.0"

    /**
     * 切换语言的回调
     */
    const val EVENT_SWITCH_LANGUAGE = "event_switch_language"

    const val KEY_TENANT = "tenant"

    /**
     * 详情页传递的参数id
     */
    const val INTENT_ID = "intent_id"

    /**
     * 详情页传递的参数data
     */
    const val INTENT_DATA = "intent_data"

    /**
     * 当前
     */
    const val INTENT_CURRENT = "intent_current"

    const val INTENT_TITLE = "intent_title"
}
