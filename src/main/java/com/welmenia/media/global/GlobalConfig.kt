/*
 * Serves app-wide settings as read-only properties that are recomputed on every read, with no
 * fields of its own. The URL getters read EnvironmentUtils.envConfig, and the flag and tenant
 * getters read the config returned by GlobalConfigCreater.globalConfig for the application context
 * from Utils.getApp(). The current tenant merges the built-in origin tenant with a tenant stored
 * in MMKVAppSettings. So curTenant, isOriginTenant, tenantDecode and
 * isCloseFunctionWhenSwitchTenant all change as soon as the stored tenant changes. getNewTenant
 * turns a tenant code into a Tenant and prefers the configured sub-tenant when the codes match.
 */
package com.welmenia.media.global

import com.blankj.utilcode.util.Utils
import com.welmenia.media.extensions.base64Decode
import com.welmenia.media.model.Tenant
import com.welmenia.media.persistence.MMKVAppSettings

/**
 * 全局配置单例类
 */
object GlobalConfig {
    /**
     * CMS接口地址
     */
    val baseUrl
        get() = EnvironmentUtils.envConfig.baseCmsUrl

    /**
     * 静态资源url地址
     */
    val baseStaticUrl
        get() = EnvironmentUtils.envConfig.baseStaticUrl

    /**
     * Like the other URL getters, this is read from EnvironmentUtils.envConfig on each access, so
     * it always reflects whatever envConfig holds at that moment.
     */
    val baseWsUrl
        get() = EnvironmentUtils.envConfig.baseWsUrl

    /**
     * 资源文件下载url地址
     */
    val baseResourceUrl
        get() = EnvironmentUtils.envConfig.baseResUrl



    /**
     * ui-app接口地址
     */
    val uniAppBaseUrl
        get() = EnvironmentUtils.envConfig.baseThecoverUniappUrl

    /**
     * 当前环境类型
     */
    val environmentType: String?
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).environmentType

    /**
     * 当前原母版租户
     */
    val originTenant: String
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).tenant

    /**
     * 配置的要进入的次级租户
     */
    val subTenant: Tenant?
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).subTenant

    /**
     * A tenant stored in MMKVAppSettings takes priority, and when nothing is stored (null) the
     * origin tenant from the config is used instead.
     */
    val curTenant: String
        get() = MMKVAppSettings.tenant ?: originTenant

    /**
     * This is also true when the stored tenant is explicitly set to the same code as the origin
     * tenant, not only when no tenant is stored.
     */
    val isOriginTenant: Boolean
        get() = curTenant == originTenant

    /**
     * 当前租户base64解码后的值
     */
    val tenantDecode: String
        get() = curTenant.base64Decode()

    /**
     * These flags are plain pass-throughs to the config object and are fetched again on every read
     * rather than cached here.
     */
    val isAuthWeibo: Boolean
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).isAuthWeibo

    val isShowPolitically: Boolean
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).isShowPolitically

    val isAuthQQ: Boolean
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).isAuthQQ

    /**
     * 使用一键登录
     */
    val useOneKeyLogin: Boolean
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).useOneKeyLogin

    /**
     * 是否启用听新闻
     */
    val isListenNewsEnable: Boolean
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).isListenNewsEnable

    /**
     * This value comes straight from the config and has no tenant logic applied.
     */
    val isUseSampleDate: Boolean
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).isUseSampleDate

    /**
     * 是否启用切换租户
     */
    val isUseSwitchTenant: Boolean
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).isUseSwitchTenant

    /**
     * 是否支持兰亭黑
     */
    val isUseFZLanTingFont: Boolean
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).isUseFZLanTingFont

    /**
     * 是否支持雅宋
     */
    val isUseFZYaSongFont: Boolean
        get() = GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).isUseFZYaSongFont

    /**
     * 非本母版及其次级租户时部分功能关闭
     */
    val isCloseFunctionWhenSwitchTenant: Boolean
        get() = !isOriginTenant && curTenant != subTenant?.tenant

    /**
     * Example: if subTenant has tenant "a", getNewTenant("a") returns that configured subTenant
     * object, while getNewTenant("b") builds a new Tenant("b", 1).
     */
    fun getNewTenant(tenantCode: String): Tenant {
        // The !! depends on the comparison before it: a null subTenant makes subTenant?.tenant
        // null, which can never equal the non-null tenantCode.
        return if (tenantCode == subTenant?.tenant) subTenant!! else Tenant(tenantCode, 1)
    }

    /**
     * Authorization
     */
    val authorization: String
        get() = "Basic c2N0dl91aTpzY3R2X3VpX3NlY3JldA=="
}
