/*
 * Pairs a fixed attribute key with an optional string value for user profile data. Each subclass
 * fixes its key and converts its input to the value string.
 */
package com.welmenia.media.style.statistics.kjsc

/**
 * Labels are joined with commas, and Location writes longitude first. A null input leaves the
 * value null, except for Location, which always has a value.
 */
sealed class KjscAttr(val key: String, val value: String?) {
    /**
     * 昵称
     */
    class NickName(name: String?) : KjscAttr("nick", name)

    /**
     * 性别
     */
    class Sex(sex: String?) : KjscAttr("sex", sex)

    /**
     * 标签
     */
    class Label(labels: List<String>?) : KjscAttr("user_label", labels?.joinToString(","))

    /**
     * 头像
     */
    class Head(url: String?) : KjscAttr("head", url)

    /**
     * QQ账号
     */
    class QQ(account: String?) : KjscAttr("qq", account)

    /**
     * 微信账号
     */
    class WX(account: String?) : KjscAttr("wx", account)

    /**
     * 微博账号
     */
    class Weibo(account: String?) : KjscAttr("weibo", account)

    /**
     * 经纬度
     */
    class Location(longitude: Double, latitude: Double) : KjscAttr("realpos", "$longitude,$latitude")
}
