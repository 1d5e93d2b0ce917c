// Stand-in for ShareSDK: the QQ platform name.
package cn.sharesdk.tencent.qq

object QQ {
    const val NAME = "QQ"
}
