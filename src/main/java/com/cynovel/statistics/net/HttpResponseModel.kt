/*
 * Gson parses the upload reply into this; count feeds the success log.
 */
package com.cynovel.statistics.net

class HttpResponseModel {

    var rspcode: Int = 0
    var rspdesc: String = ""
    var count: Int = 0
}
