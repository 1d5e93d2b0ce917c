package com.welmenia.media.router

import com.therouter.TheRouter

/**
 * Resolves the implementation registered with TheRouter for interface I, or null when none is
 * registered.
 */
inline fun <reified I> routerServiceOf(): I? = TheRouter.get(I::class.java)

/**
 * 获取uni-app服务类
 */
val uniappService get() = routerServiceOf<UniappService>()

/**
 * 获取助手服务类
 */
val assistantService get() = routerServiceOf<AssistantService>()

/**
 * 获取有赞服务类
 */
val youzanService get() = routerServiceOf<YouzanService>()

/**
 * 获取监控服务类
 */
val buglyService get() = routerServiceOf<BuglyService>()

/**
 * 获取Finclip小程序服务类
 */
val finclipAppService get() = routerServiceOf<FinclipService>()
