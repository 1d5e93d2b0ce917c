/*
 * Hosts one fragment chosen by the FRAGMENT_TYPE extra and passes the FRAGMENT_DATA bundle to it
 * as arguments. Only type 2 is handled; any other type closes the activity at once.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import com.welmenia.media.center.FRAGMENT_DATA
import com.welmenia.media.center.FRAGMENT_TYPE
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityFragmentContainerBinding
import com.welmenia.media.center.ui.fragment.CheckPhoneAndLoginFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity

/**
 * 承载单个页面的容器，fragment_type 选页面，fragment_data 为页面参数
 * 2：第三方账号绑定手机号并登录
 */
class FragmentContainerActivity : BaseActivity(R.layout.center_activity_fragment_container) {

    private val binding: CenterActivityFragmentContainerBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState != null) return
        // A missing extra reads as 0, which falls into the else branch and finishes the activity.
        val fragment = when (intent.getIntExtra(FRAGMENT_TYPE, 0)) {
            2 -> CheckPhoneAndLoginFragment()
            else -> {
                finish()
                return
            }
        }
        // If the intent carries no bundle, the fragment's arguments stay null.
        fragment.arguments = intent.getBundleExtra(FRAGMENT_DATA)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
}
