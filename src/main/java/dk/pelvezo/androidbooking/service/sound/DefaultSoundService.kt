/*
 * Plays notification sounds in two ways: the system default notification ringtone, or any sound
 * URI through MediaPlayer. postPlayNotifySound goes through a delayed task that then calls
 * playNotifySound. playNotifySound runs on the guard's IO scope and checks a shared 2_000 timer,
 * so a new request that comes before that window has passed plays nothing. playSound uses
 * MediaPlayer from API 26 (O) on. Below that it falls back to the delayed default sound. Playback
 * failures are logged as warnings and are not thrown to the caller.
 */
package dk.pelvezo.androidbooking.service.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.guard.CoroutineGuard
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuard
import dk.pelvezo.androidbooking.util.task.TimerDelayedTask
import dk.pelvezo.time.timer.Timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DefaultSoundService(
    private val app: AppRootComponent,
    private val appLog: AppLog = app.appLog,
    private val context : Context = app.appContext,
) : SoundService {

    /**
     * Task that calls playNotifySound once its 2_000 delay has passed. Both postPlayNotifySound
     * and the pre-O branch of playSound start it.
     */
    private val playSoundDelayedTask = TimerDelayedTask(
        delay = 2_000
    ) {
        this.playNotifySound()
    }

    /**
     * Throttle window that all playNotifySound launches share. A request that comes before it has
     * passed is dropped rather than queued.
     */
    private val multiNotifyBlockTimer = Timer(2_000)

    /**
     * Launches run on Dispatchers.IO, which is why the nonUi assertion inside playNotifySound
     * holds.
     */
    private val guard: CoroutineGuard = coroutineGuard(GuardType.CancelLast , CoroutineScope(Dispatchers.IO))

    override fun postPlayNotifySound() {
        playSoundDelayedTask.start()
    }

    override fun playNotifySound() {
        guard.launch {
            AssertThread.nonUi()

            // Skip sounds requested again shortly after the last one
            if (multiNotifyBlockTimer.isTimePassedOrNeverStarted()) {
                // The window starts before playback is tried, so a failed or null ringtone still
                // blocks requests for the next 2_000.
                multiNotifyBlockTimer.startTimer()

                val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                try {
                    // Uses app.appContext rather than the context field. getRingtone can return
                    // null, and in that case no sound plays and nothing is logged.
                    val r = RingtoneManager.getRingtone(app.appContext, notificationSoundUri)
                    if (r != null) {
                        r.play()
                    }
                } catch (e: Throwable) {
                    AppLogReportException("Failed to play back notification sound", t = e).apply {
                        this@DefaultSoundService.appLog.warn(LogTag.AppError, throwable = this)
                    }
                }
            }
        }

    }

    override fun playSound(sound: Uri, audioAttributes: AudioAttributes?) : Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The player is kept outside the try so the catch can release it when setDataSource,
            // prepare or start fails partway.
            var createdPlayer: MediaPlayer? = null
            try {
                val mediaPlayer = MediaPlayer()
                createdPlayer = mediaPlayer
                mediaPlayer.setDataSource(context, sound)

                // Audio attributes from the caller win. Without them the player falls back to the
                // notification stream type.
                if (audioAttributes != null) {
                    mediaPlayer.setAudioAttributes(audioAttributes)
                } else {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION)
                }

                // prepare is synchronous, so the calling thread blocks until the source is ready.
                mediaPlayer.prepare()
                mediaPlayer.start()
                // The player releases itself when playback completes. This is the only release on
                // the success path.
                mediaPlayer.setOnCompletionListener { obj: MediaPlayer -> obj.release() }
                return true
            } catch (e: Exception) {
                createdPlayer?.release()
                AppLogReportException(
                    "Failed to play back notification sound with sound from channel",
                    t = e
                ).apply {
                    appLog.warn(LogTag.AppError, throwable = this)
                }
            }
        } else {
            // Before API 26 the given sound and attributes are ignored. The default notification
            // sound is scheduled instead, and true is returned at once.
            postPlayNotifySound()
            return true
        }
        // Reached only when the MediaPlayer path threw.
        return false
    }

}
