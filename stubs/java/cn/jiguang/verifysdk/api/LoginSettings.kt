// Stand-in for JVerification: options of the one-key login page.
package cn.jiguang.verifysdk.api

class LoginSettings {
    var isAutoFinish = true
    var timeout = 0
    var authPageEventListener: AuthPageEventListener? = null
}

data class PrivacyBean(val name: String, val url: String, val separator: String)
