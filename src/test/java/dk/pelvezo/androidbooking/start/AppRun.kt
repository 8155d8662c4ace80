package dk.pelvezo.androidbooking.start

import android.app.Application
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bookingserver.BookingServer
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.AndroidBookingActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The host's part of a run: the replacement server, then Robolectric creating the launcher activity from the
 * manifest, as Android would. The main looper is driven in small steps while the app's background work runs.
 */
class AppRun private constructor(val controller: ActivityController<AndroidBookingActivity>) {

    val activity: AndroidBookingActivity get() = controller.get()

    /**
     * Runs the main looper until [condition] holds, or fails once [timeoutMs] have passed on the wall clock (the
     * server's work) and on the device's clock too (the app's timers, whose time a slow machine takes longer to run).
     */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        val deviceEnd = SystemClock.uptimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end || SystemClock.uptimeMillis() < deviceEnd) { "timed out waiting for $what; screen: ${visibleTexts()}" }
            runFor(100)
            Thread.sleep(10)
        }
    }

    /**
     * Presses back until [condition] holds, each press once the screen has settled (a press during a screen change is
     * dropped) and has answered the last press, as a user waits for the screen to react before pressing again: the
     * screen change a press starts takes its touch block only after a hop through a background thread, so until then
     * the screen looks settled while the back stack has already moved (a second press then went past the closing menu
     * to the card and finished the activity). A press that starts no screen change is repeated after a second.
     */
    fun pressBackUntil(what: String, condition: () -> Boolean) {
        var pressedAt = 0L
        var answered = true
        waitUntil(what) {
            if (touchLocks() > 0) answered = true
            if (!condition() && isSettled() && (answered || SystemClock.uptimeMillis() - pressedAt >= 1_000)) {
                activity.onBackPressedDispatcher.onBackPressed()
                pressedAt = SystemClock.uptimeMillis()
                answered = false
            }
            condition() && isSettled()
        }
    }

    /** Lets [ms] of the device's time pass, running the main looper's tasks one at a time as they fall due. */
    private fun runFor(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val target = SystemClock.uptimeMillis() + ms
        while (looper.nextScheduledTaskTime.toMillis() in 1..target) looper.runOneTask()
        SystemClock.setCurrentTimeMillis(target)
    }

    fun onMainScreen() = views().any { it.id == R.id.main_order_start_button_now }

    /** The pickup address on the order-start card, once the replacement server has routed the map's position. */
    fun pickupAddress(): String? =
        views().filterIsInstance<TextView>().firstOrNull { it.id == R.id.main_order_start_main_address_pickup }
            ?.text?.toString()?.takeIf { it.isNotBlank() }

    /**
     * The windows a user sees: the activity and the dialogs on top of it. A dialog of an earlier test's app (its
     * background work ended after its test, against the next test's server) belongs to a process that is gone.
     */
    fun roots(): List<View> = listOf(activity.window.decorView) + activity.application.shownDialogs().mapNotNull { it.window?.decorView }

    fun views(): List<View> = roots().flatMap { it.descendants() }.filter { it.isShown }

    fun visibleTexts(): List<String> =
        views().filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }

    fun hasText(text: String) = visibleTexts().any { it.equals(text, ignoreCase = true) }

    /** Clicks the shown view whose text is [text], as a user taps it. */
    fun click(text: String) {
        val view = views().filterIsInstance<TextView>().lastOrNull { it.text.toString().trim().equals(text, ignoreCase = true) }
            ?: error("no view shows \"$text\"; screen: ${visibleTexts()}")
        tapView(view.clickTarget(), seen = view)
        runFor(50)
    }

    fun clickId(id: Int) {
        val view = views().lastOrNull { it.id == id } ?: error("no shown view with id $id; screen: ${visibleTexts()}")
        tapView(view)
        runFor(50)
    }

    /**
     * Fails unless a user can reach [view]: shown and enabled, above 0 px, its middle inside the window, in the
     * top-most window (not one under an open dialog). [seen] is what the user sees of it (a label inside a button).
     * As a user waits for what just came up to be on screen, a new window gets a moment to be laid out first.
     */
    fun requireReachable(view: View, seen: View = view): View {
        val end = SystemClock.uptimeMillis() + 2_000
        while (!isReachable(view, seen) && SystemClock.uptimeMillis() < end) runFor(16)
        check(isReachable(view, seen)) {
            val inWindow = Rect().also { seen.getGlobalVisibleRect(it) }
            "a user cannot reach ${seen.javaClass.simpleName} ${idName(seen)} (${seen.width}x${seen.height} px, in window $inWindow of " +
                "${seen.rootView.width}x${seen.rootView.height}, shown ${seen.isShown}, enabled ${view.isEnabled && seen.isEnabled}, " +
                "top window ${seen.rootView === roots().last()}); screen: ${visibleTexts()}"
        }
        return view
    }

    private fun isReachable(view: View, seen: View): Boolean {
        val inWindow = Rect()
        val root = seen.rootView
        return seen.isShown && view.isEnabled && seen.isEnabled && seen.width > 0 && seen.height > 0 && seen.getGlobalVisibleRect(inWindow) &&
            inWindow.centerX() in 0 until root.width && inWindow.centerY() in 0 until root.height && root === roots().last()
    }

    /** Taps [view] as a finger does: only where a user can reach it ([requireReachable]). */
    fun tapView(view: View, seen: View = view) {
        requireReachable(view, seen).performClick()
    }

    private fun idName(view: View) = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}")

    /** Sends [event] to the activity as a finger's touch; fails while a dialog lies over the activity (the dialog takes it). */
    fun touch(event: MotionEvent) {
        check(roots().last() === activity.window.decorView) { "a user cannot touch the activity under a dialog; screen: ${visibleTexts()}" }
        activity.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Draws the activity and the shown dialogs, each window where it lies on the screen. */
    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        roots().forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            window.draw(Canvas(bitmap).apply { translate(at[0].toFloat(), at[1].toFloat()) })
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun View.descendants(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).descendants() } else emptyList()

    private fun View.clickTarget(): View {
        var view: View = this
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        return if (view.hasOnClickListeners()) view else this
    }

    companion object {
        /**
         * Starts the program and goes through loading and terms to the main screen, as a first-time user. While the
         * activity is set up, and afterwards too when [framesPacedByClock], a display frame waits for the device clock.
         */
        fun start(framesPacedByClock: Boolean = false): AppRun {
            BookingServer.start()
            // a display's frame rate rather than Robolectric's frame every millisecond; paced by the device clock,
            // setup() cannot idle on for ever through the main screen's endless animation
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            ShadowChoreographer.setPaused(true)
            val run = try {
                AppRun(Robolectric.buildActivity(AndroidBookingActivity::class.java).setup())
            } finally {
                ShadowChoreographer.setPaused(framesPacedByClock)
            }
            val accept = run.activity.getString(R.string.button_accept)
            run.waitUntil("the terms or the main screen") { run.hasText(accept) || run.onMainScreen() }
            if (run.hasText(accept)) run.click(accept)
            run.waitUntil("the main screen with a routed pickup address") { run.onMainScreen() && run.pickupAddress() != null }
            return run
        }
    }
}

/** The dialogs this app shows; one of an earlier test's app, whose work ended after its test, is not among them. */
fun Application.shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing && it.context.applicationContext === this }
