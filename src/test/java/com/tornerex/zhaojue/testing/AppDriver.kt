package com.tornerex.zhaojue.testing

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the main looper (and its clock) until [condition] holds; background threads run meanwhile. */
fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** Starts the activity that the app asked for last, the way the system would. */
fun startNextActivity(): Activity {
    val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        ?: error("no activity was started")
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The texts a user sees in [view]. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun visibleTexts(activity: Activity) = visibleTexts(activity.window.decorView)

/** The dialog shown last, if it is still showing. */
fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** Clicks the view that shows [text] in [root]. */
fun clickText(root: View, text: String) {
    fun find(v: View): View? = when {
        v is TextView && v.text?.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    (find(root) ?: error("no view shows \"$text\"")).performClick()
}

/** Creates the manifest's content providers, as Android does before the app starts (Robolectric does not). */
fun createManifestProviders() {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
    info.providers?.forEach { provider ->
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(provider.name) as Class<android.content.ContentProvider>
        Robolectric.buildContentProvider(cls).create(provider)
    }
}

/** Taps the page a youth Banner shows now. */
fun clickBannerPage(banner: com.youth.banner.Banner<*, *>) {
    val pager = banner.viewPager2
    val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
    waitFor { list.findViewHolderForAdapterPosition(pager.currentItem) != null }
    list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
}

/** Draws [view] into a PNG file. */
fun screenshot(view: View, file: java.io.File) {
    val bitmap = android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
    view.draw(android.graphics.Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
}

/** Lets the app run for [ms] of real time (its main looper and clock included). */
fun settle(ms: Long = 2_000) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}
