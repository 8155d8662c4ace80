/*
 * Exposes the extended data manager so debug code can reach its debug operations.
 */
package dk.pelvezo.androidbooking.managers.user

interface UserManagerForDebug : UserManager {
    val userDataManager: UserDataManagerExtended
}
