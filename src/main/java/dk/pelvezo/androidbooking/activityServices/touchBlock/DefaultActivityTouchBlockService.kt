/*
 * Counts named window blocks for one activity and filters its touch, key, back-press and trackball
 * events while any block is held. Callers take a block with takeWindowTouchBlock or
 * withWindowTouchBlock and give it back by name or through the returned TouchLock. Each take adds
 * its name to logInfoList and raises locks, and each matching release removes one entry and lowers
 * the count. Before dispatching, the activity asks the onActivityIsDispatch methods, and each one
 * hands the event to the Blocker for that event kind, which reads the shared isTouchBlocked flag.
 * The lock timer runs from the first take until the count returns to zero, and its elapsed time
 * picks the log levels.
 */
package dk.pelvezo.androidbooking.activityServices.touchBlock

import android.view.KeyEvent
import android.view.MotionEvent

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBackStackCommon
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.ToastDuration
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.time.timer.Timer

class DefaultActivityTouchBlockService (
    private val app: AppComponent,
    activityId: Int,
    private val toastManager: ToastManager = app.toastManager,
    private val appLog: AppLog = app.appLog,
) : ActivityTouchBlockService
{
    /* =================================================================================================================
       Actual implementation
       ================================================================================================================= */
    override fun takeWindowTouchBlock(logInfo: String, toastMessage: String?): TouchLock
    {
        this.setWindowTouchBlocked (true, logInfo, toastMessage)
        return TouchLock (logInfo, this)
    }

    override fun releaseWindowTouchBlock(logInfo: String)
    {
        this.setWindowTouchBlocked (false, logInfo, toastMessage = null)
    }

    override fun releaseWindowTouchBlock(lock: TouchLock)
    {
        // A second release of the same lock is ignored, but releasing by name directly has no such
        // check.
        if (! lock.isReleased)
        {
            releaseWindowTouchBlock(lock.name)
            lock.onRelease()
        }
    }

    override suspend fun <T> withWindowTouchBlock (logInfo: String, toastMessage: String?, action: suspend () -> T): T
    {
        this.setWindowTouchBlocked (true, logInfo, toastMessage)
        try
        {
            return action.invoke()
        }
        finally
        {
            // Runs in finally, so the block is released even when action throws or the coroutine
            // is cancelled.
            this.setWindowTouchBlocked (false, logInfo, toastMessage = null)
        }
    }

    override fun onActivityIsDispatchOnBackPressedAllowed(logInfo: String): Boolean
    {
        // A back press is passed to the key blocker as an up action, so while blocked it counts as
        // a lost event and ends any key sequence that began unblocked.
        return this.keyBlocker.isBlocked (logInfo, KeyEvent.ACTION_UP)
    }

    override fun onActivityIsDispatchTouchEventAllowed(logInfo: String, ev: MotionEvent): Boolean
    {
        // The Blocker returns true when the event may be dispatched.
        return this.touchBlocker.isBlocked (logInfo, ev.actionMasked)
    }

    override fun onActivityIsDispatchKeyEventAllowed(logInfo: String, ev: KeyEvent): Boolean
    {
        return this.keyBlocker.isBlocked (logInfo, ev.action)
    }

    override fun onActivityIsDispatchTrackBallEventAllowed(logInfo: String, ev: MotionEvent): Boolean
    {
        return this.trackBallBlocker.isBlocked (logInfo, ev.actionMasked)
    }


    /** The logInfoList contains the list of locks taken (for info) */
    private fun setWindowTouchBlocked (doTouchBlock: Boolean, logInfo: String, toastMessage: String?)
    {
        AssertThread.ui()
        if (doTouchBlock)
        {
            // Names may repeat, and each take adds its own entry, so each take needs its own
            // release.
            this.logInfoList.add (logInfo)
            // The timer starts only when the count goes from 0 to 1, so it measures the whole
            // blocked period.
            if (this.locks == 0)
            {
                this.lockTimer.startTimer()
            }

            this.locks ++
            this.appLog.debug(TagWithSubTag, "$logPrefix Lock taken: $logInfo")
            {
                withExtra1(printLogInfoList())
                withExtra2(logInfo)
                withExtraNumber3(locks)
            }
        }
        else if (this.locks > 0 && this.logInfoList.remove(logInfo))
        {
            this.locks --
            // Log tracing
            var appLogRecoveredMsg = ""
            val level: LogLevel
            // This pairs with an earlier ERROR from a Blocker, so the recovery shows up at ERROR
            // once the last lock goes; the flag is then cleared.
            if (this.hasLoggedErrorSinceLast && this.locks == 0)
            {
                level = LogLevel.ERROR
                appLogRecoveredMsg = " Previous ERROR logged. We have recovered."
                this.hasLoggedErrorSinceLast = false
            }
            else
            {
                level = LogLevel.DEBUG
            }

            val extraLocks = if (this.locks > 0) "BUT still locked with ${this.locks} locks (see extra field for all locks)" else "Unlocked"
            // Only a long block, past 10000 elapsed or whenever DEBUG.TEMP_NO_COMMIT is set, adds
            // the duration and the lock list to the message.
            val isLongBlock = DEBUG.TEMP_NO_COMMIT || this.lockTimer.elapsedTime > 10000
            val elapsedTimeString = if (isLongBlock) " - block duration: ${lockTimer.elapsedTimeAsString}\nLocks:  \n${this.printLogInfoListNewlines()}"
                else ""

            val shortIfSingleRemaining = if (this.locks > 0 && isLongBlock) "\nLocks:\n  ${this.printLogInfoListNewlines()}" else ""

            this.appLog.createByLogLevel(level, TagWithSubTag, "$logPrefix $appLogRecoveredMsg" +
                    "Lock Released: $logInfo --> $extraLocks" +
                    elapsedTimeString +
                    shortIfSingleRemaining +
                    appLogRecoveredMsg)
            {
                withExtra1(printLogInfoList())
                withExtra2(logInfo)
                withExtraNumber1(touchBlockCounter)
                withExtraNumber2(lockTimer.elapsedTime.toInt())
                withExtraNumber3(locks)
            }

            // The counter and timer are reset only when the last lock goes, so both span the whole
            // blocked period.
            if (this.locks == 0)
            {
                this.touchBlockCounter = 0
                this.lockTimer.reset()   // No measure from now ...
            }
        }
        else
        {
            // This branch is reached when locks is zero or the name is not in the list, for
            // example when A is released twice; the count and list stay the same.
            this.appLog.error(TagWithSubTag, AppLogReportException("$logPrefix Lock Released Error: $logInfo, lock released but wasn't taken: locks=${this.locks} (see extra field for all locks)"))
            {
                withExtra1(printLogInfoList())
                withExtra2(logInfo)
                withExtraNumber3(locks)
            }
        }

        // Every call overwrites the toast text and every release sets it to null, so a toast shows
        // only until the next take or release.
        this.toastMessage = toastMessage
        this.isTouchBlocked = this.locks > 0
    }

    private fun printLogInfoList(): String  // Print short
    {
        return this.logInfoList.joinToString (separator = ";\n") { it }
    }

    private fun printLogInfoListNewlines(): String  // Print long
    {
        return this.logInfoList.joinToString(separator = "\n  ") { it }
    }


    /* =================================================================================================================
       Members
       ================================================================================================================= */
    private var isTouchBlocked = false
    private var locks = 0
    private val logPrefix = "TouchBlocker ($activityId): "

    private var lockTimer = Timer()
    private val logInfoList: MutableList<String> = mutableListOf()
    private var toastMessage: String? = null
    private var touchBlockCounter = 0
    private var hasLoggedErrorSinceLast: Boolean = false  // Make sure we log a recovery OK if a touch block has been logged at ERROR level

    // Keeps the ongoing-sequence state for one event stream, so a touch gesture does not affect
    // key handling.
    private inner class Blocker (val eventType: KeyTouchEventType)
    {
        /**
         * True means an event sequence was let through unblocked and has not yet had its up
         * action.
         */
        private var isCurrentOnGoingEventDownBlocked = false

        private fun onActivityIsDispatchTouchAllowed(logInfo: String, action: Int): Boolean
        {
            AssertThread.ui()
            // Only the shared flag decides the result; the counting, toasting and logging below
            // still run when isBlocked later lets the event through.
            val notBlocked = ! isTouchBlocked
            if (isTouchBlocked)
            {
                // KeyEvent's ACTION_UP and ACTION_DOWN have the same values as MotionEvent's, so
                // these checks also work for touch and trackball actions.
                val isUpEvent = action == KeyEvent.ACTION_UP
                val isDownEvent = action == KeyEvent.ACTION_DOWN
                if (isUpEvent)
                {
                    touchBlockCounter++       // How many events are lost due to touch blocking?
                }
                if (isDownEvent)
                {
                    // The toast shows only on down, so a blocked gesture gives one toast rather
                    // than one per move.
                    toastMessage?.let{ toastManager.toast(it, ToastDuration.Short) }
                }

                // Tracing
                val eventLossElapsedTime = lockTimer.elapsedTime
                // A lone lock named Booking gets a longer allowance: at 20000 elapsed, an up event
                // logs TRACE for Booking alone but ERROR for any other set of locks.
                val isSingleBookingBlocking = logInfoList.size == 1 && logInfoList.first() == "Booking"
                val level =
                    if      (eventLossElapsedTime > 80_000 && isUpEvent) LogLevel.ERROR
                    else if (eventLossElapsedTime > 15_000 && ! isSingleBookingBlocking && isUpEvent) LogLevel.ERROR
                    else LogLevel.TRACE

                val direction = if (isDownEvent) "Down" else "Up"

                // Logs every blocked up event, and any blocked event once the elapsed time passes
                // 80000.
                if (eventLossElapsedTime > 80_000 || isUpEvent)    // Up or long term loss
                {
                    if (level == LogLevel.ERROR)
                    {
                        this@DefaultActivityTouchBlockService.hasLoggedErrorSinceLast = true
                    }
                    appLog.createByLogLevel (level,TagWithSubTag, "$logPrefix $logInfoList: $eventType $direction blocked via activity.$logInfo${toastMessage?.let{" with toast: $it"} ?: ""}" +
                        "\nBlock duration: ${lockTimer.elapsedTimeAsString}")
                    {
                        withExtra1(printLogInfoList())
                        withExtraNumber1(touchBlockCounter)
                        withExtraNumber2(eventLossElapsedTime.toInt())
                    }
                }
            }

            return notBlocked
        }

        /** An event sequence that started while not blocked is let through until its up event */
        fun isBlocked (logInfo: String, action: Int): Boolean
        {
            val allowed = onActivityIsDispatchTouchAllowed (logInfo, action)
            val wasOnGoingEventAllowed = isCurrentOnGoingEventDownBlocked
            // The flag is cleared here, but an up event still passes if its sequence started
            // unblocked, using the value read above.
            if (action == MotionEvent.ACTION_UP)
            {
                isCurrentOnGoingEventDownBlocked = false
            }
            else if (allowed)
            {
                // Any allowed action other than up, not only down, marks the sequence as ongoing.
                isCurrentOnGoingEventDownBlocked = true
            }

            // Trace: a down while unblocked sets the flag and passes; a block is taken; a move
            // fails allowed but passes through the flag; the up passes through
            // wasOnGoingEventAllowed; a later blocked down returns false.
            return allowed || wasOnGoingEventAllowed || isCurrentOnGoingEventDownBlocked
        }
    }

    private val keyBlocker = Blocker(KeyTouchEventType.Key)
    private val touchBlocker = Blocker(KeyTouchEventType.Touch)
    private val trackBallBlocker = Blocker(KeyTouchEventType.TrackBall)


    private enum class KeyTouchEventType
    {
        Key, Touch, TrackBall
    }


    /* =================================================================================================================
       Companion
       ================================================================================================================= */
    companion object
    {
        private val TagWithSubTag = LogSubTagBackStackCommon.TouchBlock

        const val doLog = true

        val  tagWithSubTag: LogSubTagBackStackCommon
            get() = TagWithSubTag

    } // companion
} // class
