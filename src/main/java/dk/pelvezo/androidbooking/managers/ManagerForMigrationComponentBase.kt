/*
 * Exposes the storage objects and the extended user data manager that migration code reads from.
 * The storage and storageLegacy properties put the current and legacy storage components side by
 * side.
 */
package dk.pelvezo.androidbooking.managers

import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripStorage
import dk.pelvezo.androidbooking.managers.profile.ProfileStorage
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicStorage
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingStorage
import dk.pelvezo.androidbooking.managers.user.UserDataManagerExtended

interface ManagerForMigrationComponentBase
{
    val activeBookingStorage: ActiveBookingStorage
    val finishedTripStorage: FinishedTripStorage
    val profileCivicStorage: ProfileCivicStorage
    val profileStorage: ProfileStorage
    val storage: StorageComponentBase
    val storageLegacy: StorageLegacyComponentBase
    val userDataManager: UserDataManagerExtended
}
