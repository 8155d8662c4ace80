package dk.pelvezo.androidbooking.activity

import dk.pelvezo.androidbooking.application.injection.ActComponent

/**
 * An activity that holds the active ActComponent.
 */
interface ActComponentHolder {
    val app: ActComponent
}
