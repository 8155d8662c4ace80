package rx_activity_result2

import android.content.Intent

/**
 * Runs on the activity result before it is handed to OnResult, while HolderActivity is still open.
 */
interface OnPreResult<T> {
    fun response(requestCode: Int, resultCode: Int, data: Intent?): T
}
