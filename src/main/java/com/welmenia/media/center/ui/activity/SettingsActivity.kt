/*
 * Builds the account settings screen, wiring each row to an action and filling in cache size,
 * third-party bind labels and update info. onCreate asks the view model to check for an app update
 * and to refresh bind status, then initViews attaches the click handlers and the observers that
 * receive those results. Each bind-status emission updates the QQ, WeChat and Weibo labels and
 * re-attaches those rows' click handlers with the latest list. bindThirdAccount either confirms
 * and runs an unbind, or starts a third-party login and then binds or routes to a bind screen,
 * depending on login state.
 */
package com.welmenia.media.center.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SpanUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivitySettingsBinding
import com.welmenia.media.center.viewmodels.SettingsViewModel
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.longToast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.provider.center.startContainer
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.ThirdBind
import com.welmenia.media.style.share.thirdLoginCallback
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.FileSizeUtils
import com.welmenia.media.utils.StorageUtils
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.launch

@PageWhitelist
@PageTypeWhitelist
class SettingsActivity : BaseActivity(R.layout.center_activity_settings) {
    // binds the content view that BaseActivity inflates from the layout id
    internal val binding: CenterActivitySettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Reading this before super.onCreate fails, because the content frame has no child until
        // the layout is set; NONE skips locking, which holds only while the binding is touched
        // from the main thread.
        CenterActivitySettingsBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    internal val viewModel by viewModels<SettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, since it is the first access of the lazy binding.
        showTitleBarLightCompat(binding.titleBar)
        // Both requests report back through LiveData observed in initViews; LiveData hands a late
        // observer the latest value, so starting them first loses nothing.
        viewModel.checkUpdate()
        viewModel.updateThirdBindStatus()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume so a login or logout done on another screen shows when the
        // user returns; initViews sets the same visibility once at creation.
        binding.logout.isVisible = UserSaved.isLogin()
        binding.cancellation.isVisible = UserSaved.isLogin()
    }

    private fun initViews() {
        // logout
        binding.logout.isVisible = UserSaved.isLogin()
        // Logout only happens through the dialog's positive action, never directly from the click.
        binding.logout.throttleClick {
            DialogManager.showMessageDialog(
                context = this@SettingsActivity,
                message = R.string.center_logout_confirm.toText(),
                positiveAction = LogoutAction(this@SettingsActivity))
        }
        binding.cancellation.isVisible = UserSaved.isLogin()
        binding.cancellation.throttleClick {
            withLogin(CancelAccountAction)
        }
        // account
        binding.accountSettingsRoot.throttleClick {
            withLogin(UpdateUserInfoAction)
        }

        thirdParty()
        // group
        binding.groupSettingsRoot.throttleClick {
            withLogin(GroupSetAction(this@SettingsActivity))
        }
        // promote
        binding.promoteSettingsRoot.throttleClick(action = SwitchClick)
        // type settings
        binding.typeSettingsRoot.throttleClick(action = BottomMenuClick)
        // change phone
        binding.changePhoneSettingsRoot.throttleClick {
            withLogin(ChangePhoneAction)
        }
        // change password
        binding.passwordSettingsRoot.throttleClick {
            withLogin(UpdatePwdAction)
        }
        deleteCache()
        // about
        binding.aboutSettingsRoot.onClick {
            // This row uses onClick instead of throttleClick and passes the row view itself to the
            // handler.
            onAboutClick(binding.aboutSettingsRoot)
        }
        appUpdate()
        // font
        binding.fontSettingsRoot.throttleClick {
            startActivity(Intent(this@SettingsActivity, FontActivity::class.java))
        }
        // optimize (hidden)
        binding.rootOptimize.isGone = true
        // The row is hidden, but its click handler is still attached and takes effect if it is
        // made visible.
        binding.rootOptimize.throttleClick(action = OptimizeClick)
        // user tags
        binding.rootUserTag.throttleClick {
            withLogin(UserTagAction(this@SettingsActivity))
        }
    }

    private fun thirdParty() {
        // The click handlers are replaced on every emission so each one receives the current bind
        // list it.
        viewModel.thirdBindLiveData.observe(this) {
            updateThirdBindStatus(it)
            // wechat
            binding.wxSettingsRoot.throttleClick {
                WeixinBindClick(this@SettingsActivity, it)(this)
            }
            // qq
            binding.qqSettingsRoot.isVisible = GlobalConfig.isAuthQQ
            binding.qqSettingsRoot.throttleClick {
                QqBindClick(this@SettingsActivity, it)(this)
            }
            // weibo
            binding.wbSettingsRoot.isVisible = GlobalConfig.isAuthWeibo
            binding.wbSettingsRoot.throttleClick {
                ThirdPartyBindClick(this@SettingsActivity, it)(this)
            }
        }
    }

    fun bindThirdAccount(
        openType: String,
        isBind: Boolean,
        bindAction: (openType: String, openId: String) -> Unit,
        unBindAction: () -> Unit,
    ) {
        // For an openType outside the three known ones, the confirm dialog is shown with an empty
        // message.
        var content = ""
        // A bound account goes through confirmation, then unbinding runs in lifecycleScope, so it
        // is cancelled if the activity is destroyed.
        if (isBind) {
            content = when (openType) {
                "weixin" -> getString(R.string.center_unbind_wechat_confirm)
                "qq" -> getString(R.string.center_unbind_qq_confirm)
                "weibo" -> getString(R.string.center_unbind_weibo_confirm)
                else -> ""
            }
            DialogManager.showMessageDialog(this, content, positiveAction = {
                lifecycleScope.launch {
                    collectUnbind(openType, unBindAction)
                }
            })
        } else {
            // Maps the internal type to the platform name used by thirdLoginCallback, for example
            // "weibo" becomes "SinaWeibo".
            val platform = when (openType) {
                "weixin" -> "Wechat"
                "qq" -> "QQ"
                "weibo" -> "SinaWeibo"
                else -> ""
            }
            // After third-party login returns, a logged-in user gets a bind request with
            // bindAction; otherwise only userId and openType are passed to the bind route.
            platform.thirdLoginCallback { userId, userName, userIcon, unionId ->
                if (UserSaved.isLogin()) {
                    lifecycleScope.launch {
                        bindThirdAccountRequest(userId, openType, userName, userIcon, unionId, bindAction)
                    }
                } else {
                    startContainer(BindThirdAccountRoute(userId, openType))
                }
            }
        }
    }

    private fun deleteCache() {
        // The combined size of the three cache directories is measured once, when initViews runs,
        // and is not refreshed on resume.
        val cacheSize = FileSizeUtils.getMultipleDirSize(
            StorageUtils.getDataImageCachePath(),
            StorageUtils.getDataImageManagerDiskCachePath(),
            StorageUtils.getPrivateCachePath()
        )
        binding.cacheSizeTv.text = cacheSize
        binding.cacheSettingsRoot.throttleClick {
            // The && chain stops at the first directory that fails to clear, so later directories
            // are left untouched and the label and toast are skipped.
            if (FileUtils.deleteAllInDir(StorageUtils.getPrivateCachePath())
                && FileUtils.deleteAllInDir(StorageUtils.getDataImageCachePath())
                && FileUtils.deleteAllInDir(StorageUtils.getDataImageManagerDiskCachePath())
            ) {
                PictureFileUtils.deleteAllCacheDirFile(this@SettingsActivity)
                // The label is set to a fixed zero value instead of measuring the directories
                // again.
                binding.cacheSizeTv.text = "0B"
                R.string.center_clear_success.toText().longToast()
            }
        }
    }

    private fun appUpdate() {
        viewModel.checkUpdateLiveData.observe(this) {
            // Each result shows the new-version text plus "V" and the version, for example version
            // 2.3 gives "...V2.3", behind a red bullet.
            binding.tvUpdateVersion.text = SpanUtils()
                .append("${getString(R.string.center_update_new_version)}V${it.version}")
                .setBullet(Color.RED, 14, 14)
                .create()
        }
        binding.updateSettingsRoot.throttleClick {
            // The update check runs in lifecycleScope and is cancelled with the activity.
            lifecycleScope.launch {
                collectAppUpdate()
            }
        }
    }

    private fun updateThirdBindStatus(list: List<ThirdBindStatus>) {
        // Wrapping in runOnUIThread keeps these view writes on the main thread even if this is
        // called from another thread.
        runOnUIThread {
            // Each label is decided separately by ThirdBind.isBindByType for its own type string,
            // so an empty list shows all three as unbound text.
            binding.bindQQ.text = if (ThirdBind.isBindByType(list, "qq")) {
                getString(R.string.center_bind)
            } else {
                getString(R.string.center_unbind)
            }
            binding.bindWX.text = if (ThirdBind.isBindByType(list, "weixin")) {
                getString(R.string.center_bind)
            } else {
                getString(R.string.center_unbind)
            }
            binding.bindWB.text = if (ThirdBind.isBindByType(list, "weibo")) {
                getString(R.string.center_bind)
            } else {
                getString(R.string.center_unbind)
            }
        }
    }
}
