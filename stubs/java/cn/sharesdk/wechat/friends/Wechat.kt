// Stand-in for ShareSDK: the Wechat platform name.
package cn.sharesdk.wechat.friends

object Wechat {
    const val NAME = "Wechat"
}
