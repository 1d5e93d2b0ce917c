/*
 * Per-event fields: the creation time as text and the param's type code.
 */
package com.cynovel.statistics.models

class CommonDynamicParam(param: BaseParam) {
    val logTime = dateFormat.format(java.util.Date())
    val type: Int = param.generateType()
}
