/*
 * Builds the activity's component tree (root, services, view) and pushes a loading screen onto the
 * root back stack inside onCreate, before super.onCreate runs. If the Play Services check passes,
 * or a debug flag allows it to fail, innerCreate then marks the app initialized and tells that
 * loading screen the activity is ready. Every service is reached lazily through the component
 * stored in app, so none can be read before onCreate assigns it. Back presses, touch, trackball
 * and key events, and permission results are filtered through the touch-block service, the top
 * root coordinator and the permission manager. Each new intent checks again for a deep link.
 */
package dk.pelvezo.androidbooking.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.addCallback
import com.bumptech.glide.Glide
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidviews.KEYBOARDDETECT
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagActivity
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDeepLink
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.application.BookingApplication
import dk.pelvezo.androidbooking.application.ClickEnable
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ActComponentImpl
import dk.pelvezo.androidbooking.application.injection.ActLegacyComponent
import dk.pelvezo.androidbooking.application.injection.ActRootAssembly
import dk.pelvezo.androidbooking.application.injection.ActRootComponentImpl
import dk.pelvezo.androidbooking.application.injection.ActRootLegacyComponent
import dk.pelvezo.androidbooking.application.injection.ActServicesComponentImpl
import dk.pelvezo.androidbooking.application.injection.ActivityServiceLegacyComponent
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.ActViewAssembly
import dk.pelvezo.androidbooking.coordinators.backstack.stateChanger.StateChangeDirection
import dk.pelvezo.androidbooking.coordinators.root.RootScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.root.androidBooking.RootAndroidBookingScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.root.loading.RootLoadingScreenCoordinator
import dk.pelvezo.androidbooking.databinding.ActivityAndroidbookingBinding
import dk.pelvezo.androidbooking.extensions.appLegacyFromContext
import dk.pelvezo.androidbooking.gui.viewmodel.root.RootViewModel
import dk.pelvezo.androidbooking.messagedialog.TestBuggyAndroid
import dk.pelvezo.androidbooking.permission.PermissionGrantedAction
import dk.pelvezo.androidbooking.permission.PermissionManager
import kotlinx.coroutines.launch

class AndroidBookingActivity : LoggedActivity()                                , ActComponentHolder, WaitForSerializerInOnStop
{
    // Assigned once in onCreate with a private setter; all the lazy delegates below read it, so
    // touching any of them earlier throws UninitializedPropertyAccessException.
    override lateinit var app: ActComponent      // Active ActComponent of this activity
        private set
    // Holds the same object as app under its legacy interface; onNewIntent passes it when building
    // a fresh loading coordinator.
    private lateinit var actLegacyComponent: ActLegacyComponent               // Same component as app, legacy view - used from here only

    // Set in onCreate before the loading coordinator is pushed; receiveDeepLink and onResume log
    // through it.
    lateinit var appLog : AppLog

    // Set to true only by innerCreate, so it stays false when the Play Services check fails and
    // the debug flag does not allow it; onResume includes this in its log line.
    private var isInitialized: Boolean = false

    // Delegate access to services to tree component
    val androidBookingServices      by lazy { app.androidBookingServices }

////////////////////////////////////////////////////////////////////////////////////////////////////

    // PASS ON MANAGED PERMISSION TO PermissionManager's onRequestPermissionsResult - SEE onRequestPermissionsResult

    private val permissionManager = PermissionManager(this,CallPermissionGranted())

    // Describes the phone-call permission handled by permissionManager; it is an inner class so
    // that its grant callback can reach the activity's services.
    private inner class CallPermissionGranted() : PermissionGrantedAction
    {
        override val permission = Manifest.permission.CALL_PHONE
        override val dialogTextRequestPermission = R.string.dialog_text_request_permission_call
        override val dialogTextMissingPermission = R.string.dialog_text_missing_permission_call
        // When true, a denial does not stop the flow; the manager carries on without the
        // permission.
        override val onPermissionDeniedAllowContinue = true
        override fun onPermissionGranted()
        {
            // Goes through the lazy androidBookingServices delegate, which needs app to be
            // assigned already.
            androidBookingServices.onPhonePermissionGranted()
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////

    // Delegate access to services to application component
    private val playServices by lazy { app.playServices }
    // Each delegate reads the component once, on first use, and keeps that instance for the rest
    // of the activity's life.
    private val activityServices by lazy { app.activityServices }
    private val touchBlockService by lazy { app.activityTouchBlockService }
    private val rootBackStack by lazy { app.rootBackStack }
    private val deepLinkService by lazy { app.deepLinkService }
    private val applicationLifecycleManager by lazy { app.applicationLifecycleManager }
    private val googleApiServices by lazy { app.googleApiServices }
    private val toastManager by lazy { app.toastManager }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Assigns the inherited property; the local val of the same name declared further down
        // shadows it for the rest of this method.
        bookingApplication = application as BookingApplication

        // Enable logCrashlytics not only for CRASH but for all logging
        setIncludeFirebaseLogging(true)

        // The content frame is only a parent for inflation; attachToRoot is false, so layout
        // params resolve but nothing is added until setContentView.
        val parentRootView = getWindow().decorView.findViewById(android.R.id.content) as ViewGroup

        val rootViewModel = RootViewModel()

        val binding = ActivityAndroidbookingBinding.inflate(layoutInflater, parentRootView,false)
        binding.viewModel = rootViewModel

        val rootView                 = binding.androidbookingActivityRootView
        val rootViewContainer        = binding.rootViewContainer
        val rootModalWindowContainer = binding.rootModalWindowContainer

        // Build the component tree: root -> services -> view
        val bookingApplication       = this.appLegacyFromContext()
        // Inside apply, this is the new root component, so the component is what gets passed to
        // registerForActivity.
        val actRootComponent         = ActRootComponentImpl(ActRootAssembly(bookingApplication,this, supportFragmentManager, permissionManager)).apply { registerForActivity(this) }
        val actServicesMainLegacy    = ActServicesComponentImpl(actRootComponent as ActRootLegacyComponent)
        // The local app shadows the property; the same object is cast to the legacy, ActComponent
        // and AppComponent interfaces on the lines that follow.
        val app =                      ActComponentImpl.create(ActViewAssembly(actServicesMainLegacy as ActivityServiceLegacyComponent, rootViewContainer,rootModalWindowContainer,supportFragmentManager)) as ActLegacyComponent   // Component -> ActComponent

        this.app                       = app as ActComponent
        this.actLegacyComponent        = app
        this.appLog                    = (app as AppComponent).appLog                    // STORE BEFORE 1st push to backstack

        // The pushed loading coordinator stays on top until innerCreate casts it back and calls
        // onActivityReady.
        app.newRootLoadingCoordinator(app).navigateToWithPush()

        app.displayMetrics.logApiWindowMetricSizes(app)

        //////////////////////////////////////////////////////////////////////////////////////////
        // Observe modal back stack to show/hide the modal background in the root view
        //////////////////////////////////////////////////////////////////////////////////////////

        app.activityLifecycleScope.launchWhenResumed()
        {
            // launchWhenResumed runs this block only while the activity is at least resumed and
            // suspends it otherwise.
            val backStack = app.modalDialogCardBackStack
            val stateChanges = backStack.stateChangeUpdates
            // Any new modal on top shows the background at once, before its animation starts.
            launch () { stateChanges.onNewTopBeforeAnimation.collect() { rootViewModel.onModalVisibilityUpdated(true )}}
            // After a modal leaves, the background stays while others remain; for example, with
            // two modals stacked, popping one keeps it visible, and popping the last hides it.
            launch () { stateChanges.onLeave                .collect() { rootViewModel.onModalVisibilityUpdated(!backStack.isEmpty())}}
        }

        // Called only after the components exist and the first screen is pushed, so anything that
        // runs during super.onCreate finds them ready.
        super.onCreate(savedInstanceState)

        TestBuggyAndroid(this).assertDeviceDoesNotHaveResourceIssue(this)

        setContentView(rootView)

        checkPermissionsThenInnerCreate()

        with(app) { crashlytics.setScreenSizeForCrashlyticsKeysAndLog(app,displayMetrics) }

        logCrashlytics(TAG, "onCreate - done")

        registerOnBackPressed()
        receiveDeepLink()
    }

    // If Play Services are missing and the debug flag is false, innerCreate never runs, and the
    // loading screen is never told that the activity is ready.
    private fun checkPermissionsThenInnerCreate()
    {
        if (playServices.checkPlayServices (this))
        {
            innerCreate()
        }
        else
        {
            if (DEBUG.ALLOW_MISSING_GOOGLE_PLAY_SERVICES)
            {
                innerCreate()
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private fun innerCreate()
    {
        // The final step casts the root back stack's top to the loading coordinator; this holds
        // because onCreate pushed one, and any other top would throw ClassCastException.
        activityServices.applyTheme(BookingConstants.Colors.defaultColors)

        ClickEnable.reenable()

        isInitialized = true
        applicationLifecycleManager.isMainActivityInitialized = true        // Declare active app

        logCrashlytics(TAG, "innerCreate - done")

        (rootBackStack.top() as RootLoadingScreenCoordinator).onActivityReady()
    }

    override fun onNewIntent(intent: Intent)
    {
        super.onNewIntent(intent)
        // Replaces the stored intent so that receiveDeepLink, which reads intent, sees this one
        // rather than the launch intent.
        setIntent(intent)

        // An app transfer restarts the booking flow from the loading screen
        val isAppTransfer = intent.getStringExtra("AppTransfer") != null
        val coordinator = rootBackStack.top()
        // The reset happens only when the AppTransfer extra is present and the booking screen is
        // on top; with any other top, only the deep link check runs.
        if (isAppTransfer && coordinator is RootAndroidBookingScreenCoordinator)
        {
            coordinator.onDestroyScreen()
            val loadingCoordinator = app.newRootLoadingCoordinator(actLegacyComponent)
            // Replaces the whole root stack with the new loader without animation, then signals
            // readiness at once, because innerCreate has already run for this activity.
            rootBackStack.popAllAndPush(loadingCoordinator, StateChangeDirection.ReplaceNoAnimation)
            loadingCoordinator.onActivityReady()
        }
        receiveDeepLink()
    }

    private fun receiveDeepLink()
    {
        appLog.trace(LogSubTagDeepLink.Activity, "Checking for deepLink/dynamicLink")
        googleApiServices.receiveDynamicLink(intent, deepLinkService)
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Life cycle events
    ///////////////////////////////////////////////////////////////////////////////////////////////

    override fun onStart()
    {
        activityLogger.logLifeCycle("onStart")
        super.onStart()
    }

    override fun onStop()
    {
        activityLogger.logLifeCycle("onStop")
        super.onStop()
    }

    override fun onPause()
    {
        activityLogger.logLifeCycle("onPause")
        super.onPause()
        // Cleared after super.onPause, while onResume sets it before super.onResume, so the flag
        // is true for the whole resumed span.
        app.applicationLifecycleManager.isMainActivityResumed = false
    }


    override fun onResume()
    {
        // Appends a note when innerCreate has not run yet.
        activityLogger.logLifeCycle("onResume" + if (isInitialized) "" else "not yet initialized")

        app.applicationLifecycleManager.isMainActivityResumed = true

        super.onResume()

        appLog.trace(LogSubTagActivity.LifeCycle, activityLogger.getMsg("onResume Finished"))
    }

    override fun onDestroy()
    {
        super.onDestroy()

        val ref = rootBackStack.top()
        // The root stack can be empty at this point, so the coordinator is notified only when a
        // top exists.
        if (ref != null)
        {
            val rootScreen = ref as RootScreenCoordinator
            rootScreen.onDestroy()
        }

        // Clears the shared keyboard state so that no callback tied to this instance remains after
        // destruction.
        KEYBOARDDETECT.keybordShown = false
        KEYBOARDDETECT.keyboardVisibleCallBack = null

        activityLogger.logLifeCycle("onDestroy - End")

        // Drops Glide's in-memory image cache using the application context.
        Glide.get(app.appContext).clearMemory()
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Back press
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private fun registerOnBackPressed()
    {
        // This callback is always enabled, so every back press lands here; when clicks are
        // disabled or the touch-block service refuses, back is swallowed with no effect.
        onBackPressedDispatcher.addCallback(this)
        {
            if (ClickEnable.isClickEnabled && touchBlockService.onActivityIsDispatchOnBackPressedAllowed("onBackPressed"))
            {
                // Let the top root screen consume back first, otherwise close the activity
                val coordinator = rootBackStack.top()
                // The top root coordinator returns true when it consumed back; false, or an empty
                // stack, finishes the activity.
                if (coordinator == null || !coordinator.onBackPressed())
                {
                    activityLogger.trace(LogSubTagNavigation.Activity, "onBackPressed - finish()")
                    finish()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    {
        // The first managed permission found hands the whole arrays to the manager and returns;
        // for example, a result for CALL_PHONE goes to the manager, and a result with no managed
        // permission goes to super.
        for (permission in permissions)
        {
            if (permissionManager.isManagedPermission(permission))
            {
                permissionManager.onActivityRequestPermissionsResult(requestCode, permissions, grantResults)
                return
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Touch Events
    ///////////////////////////////////////////////////////////////////////////////////////////////

    // Events are only dispatched when the touch block service allows it; blocked events count as consumed
    override fun dispatchTouchEvent(touchEvent: MotionEvent): Boolean
    {
        // Returning true for a blocked event tells the framework it was consumed, so no view
        // receives it.
        return if (touchBlockService.onActivityIsDispatchTouchEventAllowed("dispatchTouchEvent", touchEvent))
        {
            super.dispatchTouchEvent(touchEvent)
        }
        else
        {
            true
        }
    }

    // Same rule for trackball and key events: a refused event is reported as consumed and is not
    // dispatched further.
    override fun dispatchTrackballEvent(ev:MotionEvent):Boolean = if (touchBlockService.onActivityIsDispatchTrackBallEventAllowed("dispatchTrackballEvent",ev)) super.dispatchTrackballEvent(ev) else true
    override fun dispatchKeyEvent(ev:KeyEvent):Boolean          = if (touchBlockService.onActivityIsDispatchKeyEventAllowed      ("dispatchKeyEvent",ev)) super.dispatchKeyEvent      (ev) else true
}
