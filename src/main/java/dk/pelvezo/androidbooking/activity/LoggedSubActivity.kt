/*
 * Base for secondary screens that need the app already set up by the main activity. onCreate
 * builds the logger and calls super. If the main activity has not been initialized, it logs and
 * finishes without calling onCreateSubActivity, so subclasses put their setup there. Lifecycle
 * callbacks log after calling super, and also write to logcat when DEBUG.LOG_METHODS is set.
 */
package dk.pelvezo.androidbooking.activity

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.annotation.CallSuper
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel

abstract class LoggedSubActivity: EventActivity() {
    private lateinit var appComponent: AppComponent
    lateinit var activityLogger : ActivityLogger
    lateinit var appLog : AppLog private set
    /**
     * Shares LoggedActivity's counter, so ids do not repeat across both base classes.
     */
    val activityId = LoggedActivity.idGenerator++
    private val tag = javaClass.simpleName
    /**
     * Read in onCreate to choose ERROR or INFO, so a subclass must set it before super.onCreate
     * runs, for example in its initializer.
     */
    protected var logErrorIfAppKilled = false

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent = appFromContext().also {
            appLog = it.appLog
        }
        activityLogger = ActivityLogger(appComponent, activityId, javaClass.simpleName)
        super.onCreate(savedInstanceState)
        // bookingApplication is assigned in EventActivity.onCreate, so this check has to come
        // after super.onCreate.
        if (!bookingApplication.isMainActivityInitialized) {
            appLog.createByLogLevel(if (logErrorIfAppKilled) LogLevel.ERROR else LogLevel.INFO, LogTag.Activity, "$tag.onCreate() - app has been killed (missing init), returning to main)") { logCrashlytics() }
            // The logger is already assigned at this point, so the lifecycle logging in the later
            // callbacks still has it.
            finish()
            return
        }
        activityLogger.logLifeCycle("onCreate")
        onCreateSubActivity(savedInstanceState)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Matching only key release logs one entry per back press.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            activityLogger.trace(LogSubTagNavigation.Activity, "Back pressed")
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onStop() {
        super.onStop()
        if (DEBUG.LOG_METHODS) {
            Log.d(javaClass.simpleName, "onStop()")
        }
        activityLogger.logLifeCycle("onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (DEBUG.LOG_METHODS) {
            Log.d(javaClass.simpleName, "onDestroy()")
        }
        activityLogger.logLifeCycle("onDestroy")
    }

    override fun onPause() {
        super.onPause()
        if (DEBUG.LOG_METHODS) {
            Log.d(javaClass.simpleName, "onPause()")
        }
        activityLogger.logLifeCycle("onPause")
    }

    override fun onResume() {
        super.onResume()
        if (DEBUG.LOG_METHODS) {
            Log.d(javaClass.simpleName, "onResume()")
        }
        activityLogger.logLifeCycle("onResume")
    }

    override fun onStart() {
        super.onStart()
        if (DEBUG.LOG_METHODS) {
            Log.d(javaClass.simpleName, "onStart()")
        }
        activityLogger.logLifeCycle("onStart")
    }

    // Called from onCreate once the app has been initialized
    protected abstract fun onCreateSubActivity(savedInstanceState: Bundle?)
}
