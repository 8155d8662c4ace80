package dk.pelvezo.androidbooking.gui.view.blur

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.os.Build
import android.view.View.OnLayoutChangeListener
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import dk.pelvezo.androidbooking.activity.LoggedActivity
import dk.pelvezo.androidbooking.androidviews.BlurryMapCaptureView
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAnimation
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.coordinators.api.DefaultAutoDestroyManager
import dk.pelvezo.androidbooking.util.InitializeCheck
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.time.timer.Timer
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import android.content.Context

/**
 * Captures [rootViewContainerToBlur], blurs it with Blurry and shows the result in [modalCardWrapperBackgroundBlur].
 */
class BlurController(
	app: ActComponent,
	private val rootViewContainerToBlur: View,
	private val modalCardWrapperBackgroundBlur: ImageView, // imageView to put blurring into

	private val appContext: Context = app.appContext,
	private val activity: LoggedActivity = app.activity,
	private val blurryMapCaptureView: BlurryMapCaptureView?,

	private val appLog: AppLog = app.appLog,
	private val activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
) : AutoDestroyable, AutoDestroyManager by DefaultAutoDestroyManager() {
	private var isCaptureInProgress: Boolean = false
	private var isUpdatePending: Boolean = false

	/** Allow updating the image whenever the [rootViewContainerToBlur] layout changes to something larger than before (e.g. because keyboard closes, or user scrolls up) */
	var allowAutoUpdateOnLayoutChange: Boolean = true
		set(value) {
			field = value
			// A layout change recorded while updates were blocked is applied as soon as the flag
			// changes.
			if (isUpdatePending) {
				recaptureIfRequired()
			}
		}

	/** Height of the last captured bitmap */
	private var lastCapturedViewHeight = 0

	private val initializeCheck = InitializeCheck()

	/** Dynamically added OnLayoutChangeListener. We keep it so it can be removed again on destroy */
	private var layoutListener: OnLayoutChangeListener? = null

	/** Capture the screen and replace [modalCardWrapperBackgroundBlur]'s contents with the blurred version */
	fun captureAndExecute(action: () -> Unit) {
		if (LOG_EXTRA) appLog.trace(LogSubTagAnimation.ModalBlur, "BlurController: captureAndExecute start")
		// When the check refuses, the action runs at once and no capture or listener is set up.
		if (isDestroyed || !initializeCheck.allowInitialize()) { // if we are destroyed, then simply perform action
			action()
			return
		}
		registerListener()

		captureAndBlurInner(action)
	}

	private fun unregisterListener() {
		layoutListener?.let { rootViewContainerToBlur.removeOnLayoutChangeListener(it) }
	}

	private fun registerListener() {
		if (layoutListener != null) return

		object : OnLayoutChangeListener {
			override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
				if (isRecaptureRequired()) {
					// Defers the recapture to the next pre-draw, so it captures the new layout
					// rather than the one being replaced.
					OneShotPreDrawListener.add(rootViewContainerToBlur) {
						if (isDestroyed) return@add
						if (allowAutoUpdateOnLayoutChange && !isCaptureInProgress) {
							recaptureIfRequired()
						} else {
							// Kept until the flag is set again, whose setter retries the capture.
							isUpdatePending = true
						}
					}
				}
			}
		}.also {
			rootViewContainerToBlur.addOnLayoutChangeListener(it)
			layoutListener = it
		}
	}

	/**
	 * Only growth triggers a recapture; a smaller view keeps the older, larger blur. Starting at
	 * 0, any laid-out view needs a first capture.
	 */
	private fun isRecaptureRequired(): Boolean = rootViewContainerToBlur.height > lastCapturedViewHeight

	/** Capture and blur again if the view has grown since the last capture */
	internal fun recaptureIfRequired() {
		if (isRecaptureRequired()) captureAndBlurInner()
	}

	/**
	 * Blur asynchronously and set the result as [intoView]'s image drawable
	 */
	private fun Blurry.ImageComposer.intoAsync(intoView: ImageView, onComplete: () -> Unit) {
		getAsync { bitmap ->
			if (isDestroyed) return@getAsync
			lastCapturedViewHeight = bitmap.height
			intoView.setImageDrawable(BitmapDrawable(intoView.resources, bitmap))
			onComplete()
		}
	}

	private fun captureAndBlurInner(action: () -> Unit = {}) {
		if (isDestroyed || isCaptureInProgress) return
		isUpdatePending = false
		isCaptureInProgress = true

		val timer = Timer()
		// Shared by the watchdog and the blur callback, so the action runs at most once, whichever
		// finishes first.
		val initializeCheck2 = InitializeCheck()

		// Watchdog so the caller is not blocked forever if Blurry never calls back. It waits 5000
		// ms while the activity is resumed, then runs the action without blurring. It is cancelled
		// when the blur completes.
		val watchDog: Job = activityLifecycleScope.launchWhenResumed {
			delay(5000)
			appLog.warn(LogSubTagAnimation.ModalBlur, "BlurController: Modal blur still in progress. It should have finished by now. This sometimes happens during MainCoordinator start. Is the blur-code not running? We execute action now, even though we don't have blurring")
			executeAction(initializeCheck2, action)
		}.autoCleanupOnDestroy()

		// Below API 26 the map surface cannot be captured by Blurry, so a map snapshot is taken
		// first.
		if (blurryMapCaptureView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { // OS < API-26
			// On old OS the map is captured with a snapshot before running Blurry
			appLog.trace(LogSubTagAnimation.ModalBlur, "BlurController: Get map image on old OS < API-26 with googleMap.snapshot")

			timer.startTimer()

			blurryMapCaptureView.onMapCaptured {
				timer.stop()
				runBlurry(timer, watchDog, initializeCheck2, action)
			}
		} else {
			runBlurry(timer, watchDog, initializeCheck2, action)
		}
	}

	private fun executeAction(initializeCheck: InitializeCheck, action: () -> Unit) {
		if (initializeCheck.allowInitialize()) {
			action()
		}
	}

	private fun runBlurry(timer: Timer, watchDog: Job, initializeCheck: InitializeCheck, action: () -> Unit) {
		if (LOG_EXTRA) appLog.trace(LogSubTagAnimation.ModalBlur, "BlurController: Running Blurry")

		val timerBlur = Timer().startTimer()
		Blurry.with(activity)
			.sampling(4)
			.radius(5)
			.capture(rootViewContainerToBlur)
			.intoAsync(modalCardWrapperBackgroundBlur) {
				appLog.trace(
					LogSubTagAnimation.ModalBlur,
					"""BlurController: Modal Dialog Blur-View: 
											|  Capture Google map: ${timer.elapsedTimeAsString}
											|  Blur: ${timerBlur.elapsedTimeAsString}""".trimMargin()
				) {
					withExecutionTime(timer.elapsedTime + timerBlur.elapsedTime)
					withExtraNumber1(timer.elapsedTime.toInt())
					withExtraNumber2(timerBlur.elapsedTime.toInt())
				}
				// Cleared before the action runs, so the action may start another capture.
				isCaptureInProgress = false
				watchDog.cancel()
				executeAction(initializeCheck, action)
			}
	}

	override fun onDestroy() {
		if (isCaptureInProgress) appLog.trace(LogSubTagAnimation.ModalBlur, "BlurController: onDestroy")
		// Children such as the watchdog job are cancelled before the layout listener is removed.
		doDestroyAutoDestroyables() // first all children
		unregisterListener() // then myself
	}

	companion object {
		/** Enables extra trace logging */
		val LOG_EXTRA = false
	}
}
