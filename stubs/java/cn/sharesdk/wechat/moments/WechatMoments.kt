// Stand-in for ShareSDK: the WechatMoments platform name.
package cn.sharesdk.wechat.moments

object WechatMoments {
    const val NAME = "WechatMoments"
}
