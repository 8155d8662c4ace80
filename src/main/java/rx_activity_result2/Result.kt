package rx_activity_result2

import android.app.Activity
import android.content.Intent

/**
 * The activity result of a request, for the activity that made it.
 */
class Result<T : Activity>(
    private val activity: T,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?,
) {
    fun data(): Intent? = data
}
