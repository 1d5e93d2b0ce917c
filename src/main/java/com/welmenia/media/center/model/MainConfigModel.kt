/*
 * Configuration payload holding personal functions, an optional phone and optional report
 * settings.
 */
package com.welmenia.media.center.model

data class MainConfigModel(
    val personalFunctionList: List<PersonalCenterModel>,
    val phone: String?,
    val reportConfigurationList: List<ReportConfigModel>?
)
