package com.welmenia.media.style.common

/**
 * Values must stay unique. 16 is skipped, so CLIENT_STAY is 17, not the next number.
 */
object IntegralType {
    //签到获得
    const val SIGN = 1

    //评论
    const val COMMENT = 2

    //分享获取
    const val SHARE = 3

    //邀请好友
    const val INVITATION_FRIEND = 4

    //注册获取
    const val MY_REGISTER = 5

    //点赞
    const val LIKE = 6

    //阅读获取
    const val READ = 7

    //兑换消耗
    const val EXCHANGE = 8

    //邀请注册获取
    const val INVITATION_REGISTER = 9

    //订单退单
    const val EXCHANGE_CANCEL = 10

    //线上活动
    const val ACTIVITY = 11

    //申报
    const val PUBLISH_APPLY = 12

    //爆料
    const val PUBLISH_REPORT = 13

    //随手拍
    const val PUBLISH_SOCIAL = 14

    //线下活动
    const val ACTIVITY_OUTSIDE = 15

    //客户端停留
    const val CLIENT_STAY = 17
}
