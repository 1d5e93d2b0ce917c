package com.welmenia.media.router

import com.therouter.TheRouter

/**
 * Resolves the implementation registered with TheRouter for interface I; the result type is
 * whatever TheRouter.get returns.
 */
inline fun <reified I> routerServiceOf(): I = TheRouter.get(I::class.java)

/**
 * 获取uni-app服务类
 */
fun getUniappService() = routerServiceOf<UniappService>()

/**
 * 获取助手服务类
 */
fun getAssistantService() = routerServiceOf<AssistantService>()

/**
 * 获取有赞服务类
 */
fun getYouzanService() = routerServiceOf<YouzanService>()

/**
 * 获取监控服务类
 */
fun getBuglyService() = routerServiceOf<BuglyService>()

/**
 * 获取Finclip小程序服务类
 */
fun getFinclipAppService() = routerServiceOf<FinclipService>()
