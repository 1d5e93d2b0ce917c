/*
 * Routes an incoming deep-link URI to an in-app router page and closes itself afterwards. onCreate
 * first checks startAppFirst. It then rebuilds the target as path plus encoded query from the
 * intent data. It sends missing or unregistered paths to "/app/main" and dispatches registered
 * paths with a when on the path. The earn-integral path, and the invitation-code path with a
 * two-part jumpId, are wrapped in withLogin. The login-success observer registered afterwards
 * repeats that navigation, using the invitation fields set during dispatch. The login-cancel
 * observer just finishes.
 */
package com.welmenia.media.style.ui.activity

import android.net.Uri
import android.os.Bundle
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.extensions.loginCancelEventBus
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.model.UserInfo
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.popup.withLogin
import com.therouter.TheRouter

/**
 * 类描述：过渡开启app
 */
class SchemeFilterActivity : BaseActivity() {
    private val loginSucEventBus: Observable<UserInfo> by loginSucEventBus()
    private val loginCancelEventBus: Observable<String> by loginCancelEventBus()

    /**
     * These hold the two halves of the jumpId so the login-success observer can pass them on after
     * the login flow ends.
     */
    private var mInvitationCode_Source: String? = null //邀请码source
    private var mInvitationCode_ActivityId: String? = null //邀请码activityId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When startAppFirst returns false the activity closes without routing anything.
        if (!startAppFirst()) {
            finish()
            return
        }
        val uri = intent.data
        // This keeps query parameters on the target, e.g. "/mall/earnIntegral?a=1", while path
        // below is the bare path used for matching.
        val targetPage = getPathQueryByUri(uri)
        val path = uri?.path

        if (path.isNullOrEmpty() || !TheRouter.isRouterPath(path)) {
            startTargetPage("/app/main")
            return
        }

        when (path) {
            "/mall/earnIntegral" -> withLogin {
                startTargetPage(targetPage)
            }

            "/center/invitationCode" -> {
                // jumpId is read from the extras of a navigator built from the full target page,
                // so it comes from the URI's query.
                val jumpId = TheRouter.build(targetPage).extras.get("jumpId") as? String
                if (jumpId.isNullOrEmpty()) {
                    startTargetPage(targetPage)
                } else {
                    // For example, "share_42" gives source "share" and activity id "42". Any other
                    // part count, such as "a_b_c", falls back to plain navigation.
                    val s = jumpId.split("_")
                    if (s.size != 2) {
                        startTargetPage(targetPage)
                    } else {
                        mInvitationCode_Source = s.getOrNull(0)
                        mInvitationCode_ActivityId = s.getOrNull(1)
                        withLogin {
                            startCenterInvitationCode {
                                withString("jumpInvitationSource", mInvitationCode_Source)
                                withString("jumpInvitationActivityId", mInvitationCode_ActivityId)
                            }
                            finish()
                        }
                    }
                }
            }

            else -> startTargetPage(targetPage)
        }

        // The observer is tied to this activity's lifecycle. Paths other than the two login-gated
        // ones ignore the event.
        loginSucEventBus.observe(this) {
            when(path) {
                "/mall/earnIntegral" -> {
                    startTargetPage(targetPage)
                }
                "/center/invitationCode" -> {
                    startCenterInvitationCode {
                        withString("jumpInvitationSource", mInvitationCode_Source)
                        withString("jumpInvitationActivityId", mInvitationCode_ActivityId)
                    }
                    finish()
                }
            }
        }
        // Declining login closes this activity so it does not stay open with nothing shown.
        loginCancelEventBus.observe(this)  {
            finish()
        }
    }

    /**
     * 开启目标页面
     */
    private fun startTargetPage(targetPage: String?, isFinish: Boolean = true) {
        // A null or empty target falls back to "/app/main".
        TheRouter.build(
            if (targetPage.isNullOrEmpty()) "/app/main" else targetPage
        ).navigation()
        // Every call in this activity uses the default, so navigating always finishes this
        // activity.
        if (isFinish) finish()
    }

    /**
     *通过uri获取path与query
     */
    private fun getPathQueryByUri(uri: Uri?): String? {
        // Returns null for a null uri.
        return uri?.let {
            var targetPage = it.path
            val query = it.encodedQuery
            // The still-encoded query is appended only when both parts exist; a path with no query
            // is returned as is, and a null path yields null even if a query is present.
            if (targetPage != null && query != null) {
                targetPage += "?$query"
            } else if (targetPage == null) {
                targetPage = null
            }
            targetPage
        }
    }
}
