package com.welmenia.media.style.model

import com.welmenia.media.extensions.takeCompat

data class IntegralModel(
    val hasSignIn: Boolean,
//规则列表
    val rules: List<EarnIntegralModel>?,
//已完成的任务map，key-任务类型，value-完成次数
    val finishedTaskMap: Map<Int, Int>?
) {
    //带完成次数的任务列表，只保留已启用的指定类型（17 为停留时长任务）
    fun getMyRuleList(): List<EarnIntegralModel>? {
        // Each rule is copied with finishJob set to its count from finishedTaskMap, or 0 when the
        // map or key is missing, so rules stays unchanged.
        return rules?.map {
            val key = it.ruleType
            it.copy(finishJob = finishedTaskMap?.get(key) ?: 0)
        }?.filter { it.ruleType in setOf(1, 2, 3, 4, 5, 6, 7, 12, 13, 14, 17) && it.isEnable }
    }

    //除停留时长任务外的前三个任务
    fun getCenterRuleList(): MutableList<EarnIntegralModel> {
        return (getMyRuleList()?.filter { model -> model.ruleType != 17 }?.takeCompat(3) ?: mutableListOf()) as MutableList<EarnIntegralModel>
    }

    //停留时长任务
    fun getCenterStayTimeModel(): EarnIntegralModel? {
        rules?.let {
            // Reads rules directly, so a type 17 rule is returned even when it is disabled.
            return it.firstOrNull { model -> model.ruleType == 17 }
        }
        return null
    }
}
