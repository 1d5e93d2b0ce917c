/*
 * Models a request body holding one string field named data.
 */
package com.cynovel.statistics.net

data class HttpRequestModel(val data: String)
