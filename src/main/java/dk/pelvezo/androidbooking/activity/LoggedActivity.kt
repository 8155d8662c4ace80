/*
 * Base activity that writes each lifecycle callback to a crash-reporting trail through an
 * ActivityLogger built in onCreate. Each instance takes a sequential id from a shared counter,
 * which LoggedSubActivity also uses.
 */
package dk.pelvezo.androidbooking.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.extensions.appFromContext

abstract class LoggedActivity: EventActivity() {

    companion object {
        /**
         * Incremented once for each constructed instance of either base class, so the first
         * activity gets 0 and the next gets 1.
         */
        var idGenerator = 0
    }

    private lateinit var appComponent: AppComponent
    lateinit var activityLogger: ActivityLogger
    val activityId = idGenerator++
    protected val tag = javaClass.simpleName
    private var includeFirebaseLogging = false

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // The logger is set up before super.onCreate, so every later callback and logCrashlytics
        // can use it. Using it before onCreate throws, because the property is lateinit.
        appComponent = appFromContext()
        activityLogger = ActivityLogger(appComponent, activityId, tag)

        // Entries before and after super.onCreate show whether a crash happened inside the
        // superclass's onCreate.
        logCrashlytics(tag, "onCreate")
        super.onCreate(savedInstanceState)
        logCrashlytics(tag, "onCreate - after super")
    }

    fun setIncludeFirebaseLogging(includeFirebaseLogging: Boolean) {
        this.includeFirebaseLogging = includeFirebaseLogging
    }

    @CallSuper
    override fun onStart() {
        logCrashlytics(tag, "onStart")
        super.onStart()
    }

    @CallSuper
    override fun onResume() {
        logCrashlytics(tag, "onResume")
        super.onResume()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        logCrashlytics(tag, "onSaveInstanceState")
        super.onSaveInstanceState(outState)
    }

    @CallSuper
    override fun onPause() {
        logCrashlytics(tag, "onPause")
        super.onPause()
    }

    @CallSuper
    override fun onStop() {
        logCrashlytics(tag, "onStop")
        super.onStop()
    }

    @CallSuper
    override fun onDestroy() {
        logCrashlytics(tag, "onDestroy")
        super.onDestroy()
    }

    /**
     * Logs the request code, result code and extras before passing them on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityLogger.logLifeCycle("onActivityResult() requestCode=$requestCode, resultCode=$resultCode, data=$data, extras: ${data?.extras}")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        activityLogger.logLifeCycle("startActivityForResult: $intent, requestCode=$requestCode")
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * Logged before the superclass finishes the activity, so exits are visible in the trail.
     */
    override fun finish() {
        logCrashlytics(tag, "finish")
        super.finish()
    }

    fun logCrashlytics(tag: String, message: String) {
        activityLogger.logCrashlytics(tag, message)
    }
}
