/*
 * Shows a settings screen with three background-running items (keeping the network during sleep,
 * power save mode and ignoring battery optimizations) and refreshes all three in onResume whenever
 * the screen comes to the front. Each request method decides from the API level whether its row is
 * visible, then calls its matching update method. The update method sets the button text, text
 * color and background from the current state read through BackendOptimizations. The battery row
 * can open the system request screen through a result launcher. Returning from that screen runs
 * onResume again, so any change made there shows up without extra code.
 */
package com.welmenia.media.style.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.R
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.ActivityBackendOptimizeBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.BackendOptimizations

class BackendOptimizeActivity : BaseActivity(R.layout.activity_backend_optimize) {

    private val binding: ActivityBackendOptimizeBinding by viewBinding()

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches the STARTED state. On RESULT_OK the battery row is
     * rebuilt at once, and onResume rebuilds it again as the activity comes back.
     */
    private val mIgnoringBatteryOptimizActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                requestIgnoringBatteryOptimiz()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
    }

    /**
     * Runs the three refreshes on every resume, not only in onCreate, so the rows match any change
     * the user made in system settings while away.
     */
    override fun onResume() {
        super.onResume()
        requestHibernateKeepNetwork()
        requestPowerSaveMode()
        requestIgnoringBatteryOptimiz()
    }

    // 请求休眠保持联网
    private fun requestHibernateKeepNetwork() {
        updateHibernateKeepNetwork()
    }

    // 请求省电模式
    private fun requestPowerSaveMode() {
        // The power save row is shown only on API 23 (Android 6.0) and above, and is hidden below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.rootPowerSaveMode.visibility = View.VISIBLE
            updatePowerSaveMode()
            if (BackendOptimizations.isPowerSaveMode(this)) {
                binding.btnPowerSaveMode.throttleClick {
                }
            }
        } else {
            binding.rootPowerSaveMode.visibility = View.GONE
        }
    }

    // 请求忽略电池优化
    private fun requestIgnoringBatteryOptimiz() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.rootIgnoringBatteryOptimiz.visibility = View.VISIBLE
            updateIgnoringBatteryOptimiz()
            // The click listener is attached only while the app is not yet ignoring battery
            // optimizations. The intent carries this app's package as a package: URI so that the
            // system request applies to this app.
            if (!BackendOptimizations.isIgnoringBatteryOptimizations(this)) {
                binding.btnIgnoringBatteryOptimiz.throttleClick {
                    // 如果 6.0 以上 获取到的不是忽略电池优化就尝试提升到忽略电池优化
                    // 跳转到意图
                    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    val uri = Uri.parse("package:${this@BackendOptimizeActivity.packageName}")
                    intent.data = uri
                    mIgnoringBatteryOptimizActivityResult.launch(intent)
                }
            }
        } else {
            binding.rootIgnoringBatteryOptimiz.visibility = View.GONE
        }
    }


    // 更新休眠保持联网
    private fun updateHibernateKeepNetwork() {
        // Sets a fixed label and color without reading any state, so this row always appears as
        // allowed.
        binding.btnHibernateKeepNetwork.text = "已允许"
        binding.btnHibernateKeepNetwork.setTextColor(R.color.color_2AB051.toColorInt())
    }

    // 更新省电模式
    private fun updatePowerSaveMode() {
        val powerSaveMode = BackendOptimizations.isPowerSaveMode(this)
        // The mapping is the reverse of the battery row, because power save being on is the state
        // that needs action. True gives 快速设置 in color_FF4D4B with an outlined background; false
        // gives 已关闭 in color_2AB051.
        binding.btnPowerSaveMode.text = if (powerSaveMode) "快速设置" else "已关闭"
        val color = (if (powerSaveMode) R.color.color_FF4D4B else R.color.color_2AB051).toColorInt()
        binding.btnPowerSaveMode.setTextColor(color)
        if (powerSaveMode) {
            binding.btnPowerSaveMode.drawableBackground(
                solidColor = Color.WHITE,
                strokeWidthDP = 1F,
                strokeColor = R.color.color_FF4D4B.toColorInt()
            )
        } else {
            // Cleared so that an outline drawn on an earlier resume, while power save was on, does
            // not stay once it is turned off.
            binding.btnPowerSaveMode.background = null
        }
    }

    // 更新忽略电池优化
    private fun updateIgnoringBatteryOptimiz() {
        val ignoringBatteryOptimizations = BackendOptimizations.isIgnoringBatteryOptimizations(this)
        binding.btnIgnoringBatteryOptimiz.text = if (ignoringBatteryOptimizations) "已忽略" else "快速设置"
        val color = (if (ignoringBatteryOptimizations) R.color.color_2AB051 else R.color.color_FF4D4B).toColorInt()
        binding.btnIgnoringBatteryOptimiz.setTextColor(color)
        if (ignoringBatteryOptimizations) {
            binding.btnIgnoringBatteryOptimiz.background = null
        } else {
            binding.btnIgnoringBatteryOptimiz.drawableBackground(
                solidColor = Color.WHITE,
                strokeWidthDP = 1f,
                strokeColor = R.color.color_FF4D4B.toColorInt()
            )
        }
    }


}
