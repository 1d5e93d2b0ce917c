package com.tornerex.zhaojue

import android.view.View
import android.widget.TextView
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.clickBannerPage
import com.tornerex.zhaojue.testing.clickText
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.main.ui.activitys.LauncherActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun providers() = createManifestProviders()

    @Test
    fun firstStart() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor { shownDialog() != null }
        val privacy = shownDialog()!!.window!!.decorView
        println("dialog texts: " + visibleTexts(privacy))
        waitFor { visibleTexts(privacy).contains("同意") }
        clickText(privacy, "同意")
        waitFor { launcher.binding.banner.visibility == View.VISIBLE }
        println("guide: " + visibleTexts(launcher))
        repeat(3) { clickBannerPage(launcher.binding.banner) }
        waitFor { org.robolectric.Shadows.shadowOf(launcher.application).peekNextStartedActivity() != null }
        val main = startNextActivity() as MainActivity
        waitFor { visibleTexts(main).contains("我的") }
        println("main texts: " + visibleTexts(main))
        println("requests: " + backend.requests.map { it.path })
    }
}
