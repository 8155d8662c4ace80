/*
 * Holds either an activity or a fragment, chosen by the constructor used, and routes activity,
 * context and startActivity calls to whichever one it holds, so callers need not care which kind
 * of screen they run in.
 */
package eu.quamera.pia.wallets

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

/**
 * Wrapper allowing uniform access to both activity and fragment.
 */
class Presenter {
    private val activity: Activity?
    private val fragment: Fragment?

    constructor(activity: Activity) {
        this.activity = activity
        this.fragment = null
    }

    constructor(fragment: Fragment) {
        this.activity = null
        this.fragment = fragment
    }

    fun activity(): Activity {
        if (this.activity == null && this.fragment?.requireActivity() == null)
            throw IllegalAccessError("The fragment activity returned null. " + this.fragment)

        return this.activity ?: this.fragment!!.requireActivity()
    }

    fun context(): Context {
        if (this.activity == null && this.fragment?.requireActivity() == null)
            throw IllegalAccessError("The fragment context returned null. " + this.fragment)

        // A held fragment yields its host activity's baseContext, not the activity itself.
        return (this.activity ?: this.fragment!!.requireActivity().baseContext)
    }

    fun startActivity(intent: Intent) {
        // Only one of the two fields is non-null, so just one of these calls runs.
        this.activity?.startActivity(intent)
        this.fragment?.startActivity(intent)
    }

}
