/*
 * Declares the closed catalogue of persisted data stores: each nested object ties one StorageName
 * key to the kotlinx serialization KSerializer for the Kotlin type kept in that store and to a
 * StorageThreadSafety setting. The type parameter carries that payload type, so code holding a
 * StorageNameWithType<T> can encode and decode T without casts, as the extension functions in
 * StorageNameWithTypeKt do through kSerializer. The class is sealed and its constructor is
 * private, so the set of stores is fixed. Adding a store means adding an object here, and a when
 * over the subclasses stays exhaustive.
 */
package dk.pelvezo.androidbooking.storage.model

import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntryData
import dk.pelvezo.androidbooking.managers.appSettings.model.AppSettingsData
import dk.pelvezo.androidbooking.managers.appSettings.model.LocalAppSettingsData
import dk.pelvezo.androidbooking.managers.appTransfer.model.AppTransferData
import dk.pelvezo.androidbooking.managers.bookingQueue.model.BookingQueueData
import dk.pelvezo.androidbooking.managers.centralData.model.CentralCacheData
import dk.pelvezo.androidbooking.managers.centralLogo.model.LogoVersionData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCivicData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenData
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripsData
import dk.pelvezo.androidbooking.managers.savedAddress.model.SavedAddressData
import dk.pelvezo.androidbooking.managers.security.model.SecurityData
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBookingStorageData
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingStateInfo
import dk.pelvezo.androidbooking.model.legacy.trip.FinishedTripV1
import dk.pelvezo.androidbooking.model.legacy.trip.TripStorageDataV1
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsData
import dk.pelvezo.androidbooking.service.location.GpsStateData
import dk.pelvezo.androidbooking.service.notification.model.NotificationData
import dk.pelvezo.androidbooking.storage.legacy.model.appSettings.AppSettingsDataLegacy1
import dk.pelvezo.androidbooking.storage.legacy.model.appSettings.LegacyAppSettingsData2
import dk.pelvezo.androidbooking.storage.legacy.model.centraldata.CentralLegacyCacheData
import dk.pelvezo.androidbooking.storage.legacy.model.drive.Drive
import dk.pelvezo.androidbooking.storage.legacy.model.preNetaxept.LegacyPreNetaxeptProfileData
import dk.pelvezo.androidbooking.storage.legacy.model.preNetaxept.LegacyPreNetaxeptUserData7
import dk.pelvezo.androidbooking.storage.legacy.model.profile.Legacy67ProfileData
import dk.pelvezo.androidbooking.storage.legacy.model.profile.Legacy68ProfileData
import dk.pelvezo.androidbooking.storage.legacy.model.tempMigration.TempMigrationData
import dk.pelvezo.androidbooking.storage.legacy.model.user.LegacyUserData5
import dk.pelvezo.androidbooking.storage.legacy.model.user.LegacyUserData6

import kotlinx.serialization.KSerializer

/**
 * T is bound to Any, so a store's payload type is never nullable, and callers express absent data
 * themselves, as readFileAndDecodeWithoutWarning does by returning T?. The three properties are
 * read-only and set once in each object's constructor call, so every object is a singleton whose
 * pairing never changes at runtime.
 */
sealed class StorageNameWithType< T : Any> private constructor(
  val storageName: StorageName,
  val kSerializer: KSerializer<T>,
  val storageThreadSafety: StorageThreadSafety,
) {

  /**
   * Each object passes the generated serializer() of its payload class. Because kSerializer is
   * typed KSerializer<T>, a type argument that does not match the serializer's class fails to
   * compile rather than failing at decode time.
   */
  object Analytics : StorageNameWithType<AnalyticsData>(
    StorageName.Analytics, AnalyticsData.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object AppLog : StorageNameWithType<AppLogEntryData>(
    StorageName.AppLog, AppLogEntryData.serializer(),
    StorageThreadSafety.ThreadSafe)

  object AppSettings : StorageNameWithType<AppSettingsData>(
    StorageName.AppSettings, AppSettingsData.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object AppTransfer : StorageNameWithType<AppTransferData>(
    StorageName.AppTransfer, AppTransferData.serializer(),
    StorageThreadSafety.ThreadSafe
  )

  object BookingQueue : StorageNameWithType<BookingQueueData>(
    StorageName.BookingQueue, BookingQueueData.serializer(),
    StorageThreadSafety.ThreadSafe
  )

  object CentralCache : StorageNameWithType<CentralCacheData>(
    StorageName.CentralCache, CentralCacheData.serializer(),
    StorageThreadSafety.NonThreadSafe)

  /**
   * The payload here is the versioned FinishedTripV1 model, even though the store name has no
   * Legacy prefix. Changing that class changes what already stored data must decode into.
   */
  object FinishedTrips : StorageNameWithType<FinishedTripV1>(
    StorageName.FinishedTrips, FinishedTripV1.serializer(),
    StorageThreadSafety.ThreadSafe
  )

  object GpsState : StorageNameWithType<GpsStateData>(
    StorageName.GpsState,
    GpsStateData.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  /**
   * Every Legacy* object below is NonThreadSafe and binds an older payload class. Changing one of
   * their StorageName keys or serializers changes how existing stored data is read.
   */
  object LegacyActiveTrips1 : StorageNameWithType<TripStorageDataV1>(
    StorageName.LegacyActiveTrips1,
    TripStorageDataV1.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object LegacyAppSettings : StorageNameWithType<AppSettingsDataLegacy1>(
    StorageName.LegacyAppSettings,
    AppSettingsDataLegacy1.serializer(),
    StorageThreadSafety.NonThreadSafe)

  object LegacyAppSettings2 : StorageNameWithType<LegacyAppSettingsData2>(
    StorageName.LegacyAppSettings2, LegacyAppSettingsData2.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object LegacyCentralDataCache : StorageNameWithType<CentralLegacyCacheData>(
    StorageName.LegacyCentralDataCache, CentralLegacyCacheData.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object LegacyDrives : StorageNameWithType<Drive>(
    StorageName.LegacyDrives,
    Drive.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object LegacyProfile0 : StorageNameWithType<LegacyPreNetaxeptProfileData>(
    StorageName.LegacyProfile0,
    LegacyPreNetaxeptProfileData.serializer(),
    StorageThreadSafety.NonThreadSafe)

  object LegacyProfile1 : StorageNameWithType<Legacy67ProfileData>(
    StorageName.LegacyProfile1, Legacy67ProfileData.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object LegacyProfile2 : StorageNameWithType<Legacy68ProfileData>(
    StorageName.LegacyProfile2, Legacy68ProfileData.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object LegacyUser5 : StorageNameWithType<LegacyUserData5>(
    StorageName.LegacyUser5, LegacyUserData5.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object LegacyUser6 : StorageNameWithType<LegacyUserData6>(
    StorageName.LegacyUser6, LegacyUserData6.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  /**
   * The object name and the key differ here (LegacyUser7 versus LegacyUser7PreNetaxept). Messages
   * built from storageName.name, such as the warning in decodeWithWarning, show the key's name.
   */
  object LegacyUser7 : StorageNameWithType<LegacyPreNetaxeptUserData7>(
    StorageName.LegacyUser7PreNetaxept, LegacyPreNetaxeptUserData7.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object LegacyV5BookingState : StorageNameWithType<LegacyBookingStateInfo>(
    StorageName.LegacyV5BookingState, LegacyBookingStateInfo.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object LocalAppSettings: StorageNameWithType<LocalAppSettingsData>(
    StorageName.LocalAppSettings, LocalAppSettingsData.serializer(),
    StorageThreadSafety.ThreadSafe
  )

  /**
   * The key is CentralLogoVersionMap, not LogoVersionMap, so logs and anything else keyed by
   * storageName use that name.
   */
  object LogoVersionMap: StorageNameWithType<LogoVersionData>(
    StorageName.CentralLogoVersionMap, LogoVersionData.serializer(),
    StorageThreadSafety.ThreadSafe
  )

  object Notification: StorageNameWithType<NotificationData>(
    StorageName.Notification, NotificationData.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  /**
   * Profile, ProfileActiveBookings and ProfileTrips are NonThreadSafe, while ProfileCivic and
   * ProfileToken are ThreadSafe. The flag is set per object and read through storageThreadSafety,
   * so stores holding related data do not share a setting.
   */
  object Profile : StorageNameWithType<ProfileData>(
    StorageName.Profile, ProfileData.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object ProfileActiveBookings : StorageNameWithType<ActiveBookingStorageData>(
    StorageName.ProfileActiveBookings, ActiveBookingStorageData.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object ProfileCivic : StorageNameWithType<ProfileCivicData>(
    StorageName.ProfileCivic, ProfileCivicData.serializer(),
    StorageThreadSafety.ThreadSafe
  )

  object ProfileToken : StorageNameWithType<ProfileTokenData>(
    StorageName.ProfileToken, ProfileTokenData.serializer(),
    StorageThreadSafety.ThreadSafe
  )

  object ProfileTrips : StorageNameWithType<ProfileTripsData>(
    StorageName.ProfileTrips, ProfileTripsData.serializer(),
    StorageThreadSafety.NonThreadSafe
  )

  object SavedAddresses: StorageNameWithType<SavedAddressData>(
    StorageName.SavedAddresses, SavedAddressData.serializer(),
    StorageThreadSafety.ThreadSafe
  )

  /**
   * The object is Security, but its key is SecurityCache, and that key name is what
   * storageName-based messages print.
   */
  object Security : StorageNameWithType<SecurityData>(
    StorageName.SecurityCache, SecurityData.serializer(),
    StorageThreadSafety.ThreadSafe
  )

  object TempMigration: StorageNameWithType<TempMigrationData>(
    StorageName.TempMigration, TempMigrationData.serializer(),
    StorageThreadSafety.ThreadSafe
  )

  /**
   * User is NonThreadSafe, while LocalAppSettings, SavedAddresses and TempMigration above are
   * ThreadSafe. Any store's setting can be changed here without touching the others.
   */
  object User: StorageNameWithType<UserData> (
    StorageName.User, UserData.serializer(),
    StorageThreadSafety.NonThreadSafe
  )


  companion object {
    private val uniqueUsage = mutableSetOf<String>()
    private fun checkUniqueInstance(storageName: String) {
      if (uniqueUsage.contains(storageName)) error("StorageName used twice $storageName")
      uniqueUsage += storageName
    }
  }
}
