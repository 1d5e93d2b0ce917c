// Stand-in for ShareSDK: platforms by name; no platform app key is configured in this build.
package cn.sharesdk.framework

object ShareSDK {
    @JvmStatic
    fun getPlatform(name: String): Platform = Platform(name)

    /** 未配置平台信息, 返回空串 */
    @JvmStatic
    fun getDevinfo(platform: String, field: String): String = ""
}
