/*
 * Builds the about screen: the title bar, the skin logo, the app name and version, links to the
 * user agreement and privacy policy, an optional apply-report link, an optional attribution logo
 * and a list of license lines from the global config. Protocol entries arrive through callbacks,
 * and a link opens a web page only when its entry is non-null. Three taps on the icon within one
 * visit open the debug screen.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityAboutBinding
import com.welmenia.media.center.ui.adapter.CertificateAdapter
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.global.GlobalConfigCreater
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat
import com.welmenia.media.widget.decoration.DividerOrientation

/**
 *@description: 关于页
 */
class AboutActivity : BaseActivity(R.layout.center_activity_about) {

    private val binding by viewBinding<CenterActivityAboutBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center_about)
        SkinTheme.loadAboutLogo(binding.iconView)
        binding.tvName.text = AppUtils.getAppName()
        // The version name is followed by the version code in parentheses, for example
        // "1.2.0(120)".
        binding.tvVersion.text = "${AppUtils.getAppVersionName()}(${AppUtils.getAppVersionCode()})"
        binding.agreementRoot.onClick {
            Protocol.getProtocolUser {
                if (it != null) {
                    startWebPrivacy(jumpUrl = it.url, jumpTitle = it.name)
                }
            }
        }
        binding.privacyPolicyRoot.onClick {
            Protocol.getProtocolPrivacy {
                if (it != null) {
                    startWebPrivacy(jumpUrl = it.url, jumpTitle = it.name)
                }
            }
        }
        // When this flag is off, the apply-report row is hidden and no protocol lookup is made.
        if (GlobalConfig.isShowPolitically) {
            binding.applyReportAgreementRoot.visibility = View.VISIBLE
            // The click listener is attached inside the callback, so the row does nothing until
            // the entry has arrived; a null entry leaves the label empty.
            Protocol.getProtocolApplyReport {
                binding.tvReport.text = it?.name
                binding.applyReportAgreementRoot.throttleClick {
                    // The url is checked for null here, so the `!!` below cannot throw.
                    if (it != null && it.url != null) {
                        startWebPrivacy(jumpUrl = it.url!!, jumpTitle = it.name)
                    }
                }
            }
        } else {
            binding.applyReportAgreementRoot.visibility = View.GONE
        }

        // A null drawable hides the image view instead of leaving an empty space.
        val logo = ResourcesCompat.getAttrLogoDrawable()
        if (logo != null) {
            binding.ivLogoAttribution.visibility = View.VISIBLE
            binding.ivLogoAttribution.setImageDrawable(logo)
        } else {
            binding.ivLogoAttribution.visibility = View.GONE
        }
        showAppCertificate()
        // Tapping the icon three times opens the debug screen
        binding.iconRoot.setOnClickListener {
            // The counter starts at 0. The first two taps raise it to 1 and then 2, and the third
            // tap finds 2, resets it and opens DebugActivity.
            if (timesClickDebug >= 2) {
                timesClickDebug = 0
                ActivityUtils.startActivity(DebugActivity::class.java)
            } else {
                timesClickDebug++
            }
        }
    }

    /**
     * Counts taps for the hidden debug entry; onPause clears it, so the taps must happen without
     * leaving the screen.
     */
    private var timesClickDebug: Int = 0

    private fun showAppCertificate() {
        binding.rvAppCertificate.layoutManager = LinearLayoutManager(this)

        binding.rvAppCertificate.divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(2, true)
        }
        val adapter = CertificateAdapter()
        binding.rvAppCertificate.adapter = adapter
        val certificateTextList = mutableListOf<String>()
        GlobalConfigCreater.globalConfig(this).copyright?.apply {
            if (this.isNotEmpty()) {
                certificateTextList.add("${this} 版权所有")
            }
        }
        GlobalConfigCreater.globalConfig(this).licenseNumber?.apply {
            if (this.isNotEmpty()) {
                certificateTextList.add("互联网新闻信息服务许可证编号:${this}")
            }
        }
        GlobalConfigCreater.globalConfig(this).programLicenseNumber?.apply {
            if (this.isNotEmpty()) {
                certificateTextList.add("信息网络传播视听节目许可证号:${this}")
            }
        }
        GlobalConfigCreater.globalConfig(this).icpNumber?.apply {
            if (this.isNotEmpty()) {
                certificateTextList.add("ICP备案号:${this}")
            }
        }
        adapter.submitList(certificateTextList)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the count here means a tap sequence cut short by leaving the screen starts
        // again from zero.
        timesClickDebug = 0
    }
}
