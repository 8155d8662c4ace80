/*
 * Contract for playing a given sound URI and the default notification sound, either delayed or
 * immediately.
 */
package dk.pelvezo.androidbooking.service.sound

import android.media.AudioAttributes
import android.net.Uri

interface SoundService {
    fun playSound(sound: Uri, audioAttributes: AudioAttributes?) : Boolean
    fun postPlayNotifySound()
    fun playNotifySound()

}
