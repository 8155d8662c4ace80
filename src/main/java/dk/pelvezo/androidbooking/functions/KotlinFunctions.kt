package dk.pelvezo.androidbooking.functions

import kotlin.time.Duration
import kotlinx.coroutines.delay

/** delay a positive time by the delayProducer and run the action on each such cycle */
suspend fun loopWhilePositiveDelay(delayProducer: ()->Duration, action: suspend ()->Unit){
    while(true) {
        // The delay is read fresh every cycle, so the interval can change between runs.
        val delayTime = delayProducer()
        when {
            // A zero or negative delay ends the loop before any further action runs.
            delayTime <= Duration.ZERO -> break
            else -> { delay(delayTime); action() }
        }
    }
}
