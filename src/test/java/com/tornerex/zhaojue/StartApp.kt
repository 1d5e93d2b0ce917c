/*
 * Walks the first start as a user would and, for each screen reached, saves a picture and prints
 * its visible texts; the numbered files keep the order of the screens. It makes no assertions; a
 * wait that times out or a missing text ends it.
 */
package com.tornerex.zhaojue

import android.app.Activity
import android.view.View
import com.tornerex.zhaojue.testing.clickBannerPage
import com.tornerex.zhaojue.testing.clickText
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.screenshot
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.main.ui.activitys.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, run by start.sh against the backend stand-in: App and LauncherActivity, the
 * privacy consent, the guide, then MainActivity. Each screen reached is printed with the texts a
 * user sees, and drawn to target/start/N-name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {
    private var step = 0

    private fun show(name: String, view: View) {
        // ++step runs before use, so the files are numbered from 1 in the order they are shown.
        val file = File("target/start/${++step}-$name.png")
        screenshot(view, file)
        println("== $name (${file.path})")
        visibleTexts(view).forEach { println("   $it") }
    }

    private fun show(name: String, activity: Activity) = show(name, activity.window.decorView)

    @Test
    fun start() {
        createManifestProviders()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor { shownDialog() != null }
        val privacy = shownDialog()!!.window!!.decorView
        // Waits until the agree text is visible before drawing the dialog.
        waitFor { visibleTexts(privacy).contains("同意") }
        show("privacy-consent", privacy)
        clickText(privacy, "同意")
        waitFor { launcher.binding.banner.visibility == View.VISIBLE }
        show("guide", launcher)
        // Taps guide pages until the launcher asks for another activity; 500 ms between taps lets
        // the pager move on.
        while (shadowOf(launcher.application).peekNextStartedActivity() == null) {
            clickBannerPage(launcher.binding.banner)
            settle(500)
        }
        val main = startNextActivity()
        waitFor { visibleTexts(main).isNotEmpty() }
        // Three more seconds let the main screen's content load before it is drawn.
        settle(3_000)
        show("main", main)
    }
}
