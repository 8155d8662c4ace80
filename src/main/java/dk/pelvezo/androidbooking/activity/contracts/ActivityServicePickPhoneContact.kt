/*
 * Declares a suspending way to pick a phone contact, giving its name and number or null.
 */
package dk.pelvezo.androidbooking.activity.contracts

import dk.pelvezo.androidbooking.activity.model.PhoneContactNumber

interface ActivityServicePickPhoneContact {

    suspend fun addPhoneContactWithPhone(): PhoneContactNumber?

}
