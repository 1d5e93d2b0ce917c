/*
 * Helpers that drive the app under Robolectric as a user would. They pump the main looper in small
 * steps while real time passes for background work, start activities the app asked for, find and
 * tap views by their text, and draw screens to files. Activities started through launch are kept
 * in one list so that closeActivities can end them after a test.
 */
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
    // The deadline is in real time, but the looper clock advances 100 ms per round while each
    // round sleeps only 10 ms, so app timers run ahead of the wall clock. Example: a 6 s app
    // countdown ends after about 60 rounds.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** Starts the activity that the app asked for last, the way the system would. */
fun startNextActivity(): Activity {
    val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
    // navigation may wait for TheRouter's route map or a route interceptor's request
    runCatching { waitFor { app.peekNextStartedActivity() != null } }
    // Unlike peek, nextStartedActivity takes the intent off the queue, so each start is launched
    // only once.
    val intent = app.nextStartedActivity ?: error("no activity was started")
    @Suppress("UNCHECKED_CAST")
    return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/**
 * This list is shared by every test in the JVM until closeActivities clears it.
 */
private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

/** Starts [cls] (with [intent]) and keeps it for [closeActivities]. */
fun <T : Activity> launch(cls: Class<T>, intent: android.content.Intent? = null): T =
    Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()

/** Ends the activities started through [launch]/[startNextActivity], newest first, as a cleared task ends them (their observers stop with them). */
fun closeActivities() {
    // Each step runs on its own, so a failing pause or stop does not keep later steps or older
    // activities from ending.
    started.asReversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
    started.clear()
}

/** The controller of [activity] (started through [launch]), to pause or stop it as a screen opened over it would. */
fun controllerOf(activity: Activity) = started.single { it.get() === activity }

/** The texts a user sees in [view]. */
fun visibleTexts(view: View): List<String> = when {
    // A hidden view hides its whole subtree; blank texts are skipped, and the order is depth first
    // by child index.
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun visibleTexts(activity: Activity) = visibleTexts(activity.window.decorView)

/** The first view of type [cls] in [root], depth first. */
fun <T : View> findView(root: View, cls: Class<T>): T? = when {
    cls.isInstance(root) -> cls.cast(root)
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findView(root.getChildAt(it), cls) }
    else -> null
}

/** The dialog shown last, if it is still showing. */
fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** Clicks the view that shows [text] in [root]. */
fun clickText(root: View, text: String) {
    fun find(v: View): View? = when {
        // Only an exact, shown match counts, and the first one found depth first is clicked.
        v is TextView && v.text?.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    (find(root) ?: error("no view shows \"$text\"")).performClick()
}

/**
 * Creates the manifest's content providers, as Android does before the app starts (Robolectric does
 * not), and mounts external storage as a device has it, so the app's files land in its own folders.
 */
fun createManifestProviders() {
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    com.therouter.setContext(app) // TheRouter keeps the first test's application otherwise
    val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
    // providers is null when the manifest declares none.
    info.providers?.forEach { provider ->
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(provider.name) as Class<android.content.ContentProvider>
        // create(provider) hands over the manifest's ProviderInfo, authority included.
        Robolectric.buildContentProvider(cls).create(provider)
    }
}

/** A finger tap on [view] (down, up): unlike performClick, a disabled or unclickable view ignores it. */
fun touch(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the app's click throttle
    val t = android.os.SystemClock.uptimeMillis()
    // A down at t and an up 50 ms later at (1,1), inside the view, make a tap rather than a long
    // press.
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
    // Runs the click that the up event posted.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Loads the config as the launcher does, with [tabs] (bottom tab JSON objects) as the bottom menu, and opens the main screen. */
fun openMain(backend: TestBackend, vararg tabs: String): Activity {
    // The same path the app builds for the static bottom menu; the tabs are wrapped as one column
    // list.
    val path = okhttp3.HttpUrl.Builder().scheme("http").host("h").addPathSegments(
        "static/${com.welmenia.media.global.GlobalConfig.tenantDecode}/bottom_menu.json").build().encodedPath
    backend.on(path, """[{"columns":[${tabs.joinToString()}]}]""")
    var loaded = false
    // waitFor pumps the looper until onComplete sets loaded.
    com.welmenia.media.main.viewmodels.ConfigPreload.loadNotNull(onComplete = { loaded = true })
    waitFor { loaded }
    // Its callback does nothing; the activity it asks for is started below.
    com.welmenia.media.provider.main.startMain { }
    return startNextActivity()
}

/** The text of the last toast, also of one that shows its own view. */
fun lastToast(): String? {
    fun text(v: View?): String? = (v as? TextView)?.text?.toString()
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }
    // getTextOfLatestToast is null for a toast built with its own view, so the first TextView in
    // that view, depth first, is read instead.
    return org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString() ?: text(org.robolectric.shadows.ShadowToast.getLatestToast()?.view)
}

/** Taps the page a youth Banner shows now. */
fun clickBannerPage(banner: com.youth.banner.Banner<*, *>) {
    val pager = banner.viewPager2
    val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
    // The page's view holder exists only once the pager has laid it out.
    waitFor { list.findViewHolderForAdapterPosition(pager.currentItem) != null }
    list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
}

/** Draws [view] into a PNG file. */
fun screenshot(view: View, file: java.io.File) {
    // createBitmap rejects zero sizes, so a view not yet laid out gives a 1×1 picture.
    val bitmap = android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
    view.draw(android.graphics.Canvas(bitmap))
    file.parentFile?.mkdirs()
    // PNG is lossless, so the quality of 100 has no effect.
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
}

/** Lets the app run for [ms] of real time (its main looper and clock included). */
fun settle(ms: Long = 2_000) {
    // Unlike waitFor, this always runs the full time, and here too the looper clock advances about
    // ten times faster than real time.
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** Clicks the view showing [text] in [root], or its nearest ancestor that takes clicks (list rows, tabs). */
fun tapText(root: View, text: String) {
    fun find(v: View): View? = when {
        v is TextView && v.text?.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View = find(root) ?: error("no view shows \"$text\"")
    // Walks up to the nearest ancestor with a click listener; reaching the root without one is an
    // error.
    while (!v.hasOnClickListeners()) v = v.parent as? View ?: error("nothing takes the click on \"$text\"")
    v.performClick()
}

/** First start as a user makes it: privacy consent, the guide pages, then the main screen. */
fun startMainScreen(): Activity {
    // The same first start as StartApp.start, without pictures; this launcher is not added to the
    // list closeActivities ends.
    val launcher = Robolectric.buildActivity(com.welmenia.media.main.ui.activitys.LauncherActivity::class.java).setup().get()
    waitFor { shownDialog()?.let { visibleTexts(it.window!!.decorView).contains("同意") } == true }
    clickText(shownDialog()!!.window!!.decorView, "同意")
    waitFor { launcher.binding.banner.visibility == View.VISIBLE }
    while (shadowOf(launcher.application).peekNextStartedActivity() == null) {
        clickBannerPage(launcher.binding.banner)
        // 300 ms between taps lets the pager settle on the next page.
        settle(300)
    }
    return startNextActivity()
}
