/*
 * Settings screen with four switches: the notification switch mirrors the system setting and is
 * re-read on every resume, while background play, promote and launch sound read and write
 * MMKVAppSettings properties. Tapping the notification switch opens SettingDialog, whose two
 * callbacks either toggle the switch or open the system notification page. The launch sound row is
 * shown only when its raw resource can be opened.
 */
package com.welmenia.media.center.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivitySwitchBinding
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.SettingDialog
import com.welmenia.media.theme.SkinTheme

/**
 * 開關設定
 */
@PageWhitelist
@PageTypeWhitelist
class SwitchActivity : BaseActivity(R.layout.center_activity_switch) {
    private val binding by viewBinding(CenterActivitySwitchBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each return, since the permission can change in the system settings page
        // opened by goNotificationSetting.
        binding.switchNotification.isChecked =
            NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    private fun initView() {
        binding.switchNotification.run {
            isChecked = NotificationManagerCompat.from(this@SwitchActivity)
                .areNotificationsEnabled()
            setCheckedColor(SkinTheme.colorPrimary())
            // This is a click listener, not a checked-change listener, so no preference is written
            // here; the dialog decides between toggle() and goNotificationSetting().
            setOnClickListener {
                SettingDialog.showDialog(this@SwitchActivity,
                    {
                        toggle()
                    }, {
                        goNotificationSetting()
                    })
            }
        }
        binding.switchPlay.run {
            isChecked = MMKVAppSettings.isAutoBackgroundPlay
            setCheckedColor(SkinTheme.colorPrimary())
            // Each change is written straight to MMKVAppSettings with no confirmation step.
            setOnCheckedChangeListener { _, isChecked ->
                MMKVAppSettings.isAutoBackgroundPlay = isChecked
            }
        }
        binding.switchPromote.run {
            isChecked = MMKVAppSettings.isPromote
            setCheckedColor(SkinTheme.colorPrimary())
            setOnCheckedChangeListener { _, isChecked ->
                MMKVAppSettings.isPromote = isChecked
            }
        }
        // 檢查開機動畫音效初始狀態
        runCatching {
            // Opening the raw resource serves only as an availability test; only success or
            // failure matters here.
            resources.openRawResource(R.raw.launcher_sound)
        }.apply {
            if (isSuccess) {
                val res = getOrNull()
                binding.clSwitchLaunchSound.visibility = View.VISIBLE
                binding.switchLaunchSound.run {
                    isChecked = MMKVAppSettings.launchSoundStatus
                    setCheckedColor(SkinTheme.colorPrimary())
                    setOnCheckedChangeListener { _, isChecked ->
                        MMKVAppSettings.launchSoundStatus = isChecked
                    }
                }
            }
            // On failure the row is hidden and launchSoundStatus is forced to false, so a stored
            // true cannot outlive a missing sound.
            exceptionOrNull()?.let {
                binding.clSwitchLaunchSound.visibility = View.GONE
                MMKVAppSettings.launchSoundStatus = false

            }

        }


    }

    fun goNotificationSetting() {
        val intent: Intent
        // API 26 and above open the app's own notification page through EXTRA_APP_PACKAGE; older
        // versions fall back to the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:$packageName")
        }
        startActivity(intent)
    }

}
