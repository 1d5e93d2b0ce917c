// Stand-in for ShareSDK: a share/sign-in platform whose client app is not available, so actions fail.
package cn.sharesdk.framework

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Platform internal constructor(val name: String) {
    val db = PlatformDb()
    private var listener: PlatformActionListener? = null

    fun removeAccount(removeCookie: Boolean) = db.clear()

    fun SSOSetting(disable: Boolean) {}

    fun setPlatformActionListener(listener: PlatformActionListener?) {
        this.listener = listener
    }

    fun showUser(account: String?) = fail(ACTION_USER_INFOR)

    fun share(params: ShareParams?) = fail(ACTION_SHARE)

    /**
     * showUser and share always end here with onError posted to the main thread, unlike ShareSDK,
     * which runs the action and can report onComplete or onCancel.
     */
    private fun fail(action: Int) {
        Handler(Looper.getMainLooper()).post {
            listener?.onError(this, action, IllegalStateException("$name 客户端不可用"))
        }
    }

    class ShareParams {
        var title: String? = null
        var text: String? = null
        var url: String? = null
        var titleUrl: String? = null
        var imagePath: String? = null
        var imageUrl: String? = null
        var imageData: Bitmap? = null
        var shareType = 0
    }

    /** 授权后平台返回的用户信息 */
    class PlatformDb internal constructor() {
        private val data = HashMap<String, String>()
        val userId get() = data["userID"] ?: ""
        val userName get() = data["nickname"] ?: ""
        val userIcon get() = data["icon"] ?: ""

        fun exportData(): String = JSONObject(data as Map<*, *>).toString()

        internal fun clear() = data.clear()
    }

    companion object {
        const val SHARE_IMAGE = 2
        const val SHARE_WEBPAGE = 4
        const val ACTION_USER_INFOR = 8
        const val ACTION_SHARE = 9
    }
}
