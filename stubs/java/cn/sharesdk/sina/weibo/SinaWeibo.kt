// Stand-in for ShareSDK: the SinaWeibo platform name.
package cn.sharesdk.sina.weibo

object SinaWeibo {
    const val NAME = "SinaWeibo"
}
