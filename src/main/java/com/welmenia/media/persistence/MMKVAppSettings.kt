/*
 * Holds app-wide settings as properties of one singleton, each backed by a delegate from the MMKV
 * extensions that reads and writes a stored value of its type: string, boolean, int, float or
 * parcelable model. Callers just get or set the property, and the literal passed to a delegate,
 * such as true or 1f, is the value it is given.
 */
package com.welmenia.media.persistence

import com.welmenia.media.extensions.IMMKVOwner
import com.welmenia.media.extensions.MMKVOwner
import com.welmenia.media.extensions.mmkvBool
import com.welmenia.media.extensions.mmkvFloat
import com.welmenia.media.extensions.mmkvInt
import com.welmenia.media.extensions.mmkvParcelable
import com.welmenia.media.extensions.mmkvString
import com.welmenia.media.model.LocationModel
import com.welmenia.media.model.WeatherLiveModel

/**
 * The owner interface is delegated to an MMKVOwner built with the store name, so the property
 * delegates below reach storage through this object.
 */
object MMKVAppSettings :IMMKVOwner by MMKVOwner("qx_tenant.mmkv"){
    //当前租户
    var tenant by mmkvString()
    //是否是安装后第一次启动app
    var isInitialInstall by mmkvBool(true)
    //判断用户是否点击了协议
    var isAgreement by mmkvBool(false)
    //是否是新手引导
    var guideState by mmkvBool(false)
    //天气信息
    var weather by mmkvParcelable<WeatherLiveModel>()
    //城市地理位置信息
    var location by mmkvParcelable<LocationModel>()
    //城市编码
    var adCode by mmkvString()
    //字体类型
    var fontType by mmkvInt(1)
    //是否后台自动播放
    var isAutoBackgroundPlay by mmkvBool(false)
    //是否推广
    var isPromote by mmkvBool(false)
    //用户是否设置过字体大小
    var isUserSetFont by mmkvBool(false)
    //是否在切换租户
    var isSwitchTenant by mmkvBool(false)
    //私有字体大小比例
    var privateFontScale by mmkvFloat(1f)
    //开机音乐状态
    var launchSoundStatus by mmkvBool(false)
    //用户本地标签
    var localUserTags by mmkvString()
}
