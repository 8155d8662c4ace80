/*
 * Lets a coroutine pick a phone entry through the system picker and get back its display name and
 * number. The caller's continuation is stored, the picker is launched through a launcher
 * registered with the activity, and the registered callback resumes that continuation with
 * whatever the contract parsed. The contract turns the returned URI into a PhoneContactNumber by
 * querying the contacts provider, or gives null.
 */
package dk.pelvezo.androidbooking.activity.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import dk.pelvezo.androidbooking.activity.model.PhoneContactNumber
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagActivityService
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Must be built before the activity reaches STARTED, because the launcher is registered in a
 * property initializer and AndroidX rejects later registration.
 */
class DefaultActivityServicePickPhoneContact(val activity: ComponentActivity, val appLog: AppLog ): ActivityServicePickPhoneContact {

    /**
     * Holds only the most recent caller, so one pick should be in flight at a time; a second call
     * before the result arrives replaces the first continuation.
     */
    private var continuation: CancellableContinuation<PhoneContactNumber?>? = null
    private val contactPickerLauncher: ActivityResultLauncher<Unit> = registerActivityContractGetPhoneContact()

    override suspend fun addPhoneContactWithPhone(): PhoneContactNumber? {
        // The continuation is stored before launching so the callback can find it when the result
        // arrives.
        return suspendCancellableCoroutine { cont ->
            continuation = cont
            contactPickerLauncher.launch(Unit)
        }
    }

    private fun registerActivityContractGetPhoneContact() = activity.registerForActivityResult(PickContactContract(activity.baseContext, "userSimCardCountryCodeRegion"))
    { contact ->
        continuation?.also {
            // The handler runs only if the caller was cancelled before the value could be
            // delivered, and it just logs.
            it.resume(contact) { cause, _, _ ->
                appLog.trace(LogSubTagActivityService.Contact, "Cancelled Contact continuation, I'm not sure how this can happen: $cause" )
            }
        } ?: appLog.warn(LogSubTagActivityService.Contact, "Continuation was null when we received result. This indicates activity had been killed while in the background. If this happens and becomes a problem, fix it by remembering who called for what purpose and see if we can resume that purpose on app-start. For Home Safe-feature it should not matter, and it shouldn't happen unless user minimizes and leaves app while in contact flow. To test it enable Developer mode option Apps: 'Don't keep activities'. Its also possible to right-click in logcat in AndroidStudio and kill app." )
    }

    class PickContactContract(val context: Context, val userSimCardCountryCodeRegion: String?) : ActivityResultContract<Unit, PhoneContactNumber?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            // Pointing ACTION_PICK at the phone data table makes the picker return a URI to one
            // phone-number row.
            return Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        }
        override fun parseResult(resultCode: Int, intent: Intent?): PhoneContactNumber? {
            // A cancelled picker, a missing Intent or a missing data URI all fall through to null.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.data?.also { contactUri ->
                    val projection: Array<String> = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
                    context.contentResolver.query(contactUri, projection, null, null, null)?.apply {
                        // An empty cursor gives false here, so the cursor is closed and null
                        // returned.
                        if (this.moveToFirst()) {
                            val nameIndex = this.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                            val numberIndex = this.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            val name = this.getString(nameIndex)
                            val number = this.getString(numberIndex)
                            close() // We MUST close cursor to prevent memory leak
                            return PhoneContactNumber(name, number!!)
                        }
                        close()
                    }
                }
            }
            return null
        }
    }
}
