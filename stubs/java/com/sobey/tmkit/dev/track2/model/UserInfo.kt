// Stand-in for the Sobey tracker: profile of the signed-in user.
package com.sobey.tmkit.dev.track2.model

class UserInfo {
    var userCode: String? = null
    var userName: String? = null
    var realName: String? = null
    var mobile: String? = null
    var headPic: String? = null
    var origin: String? = null

    /** 1 男, 2 女 */
    var sex = 0
}
