/*
 * Catalogues every stored item the app names, fixing for each the root it lives under, the name it
 * has on disk, and whether that name is a single file or a subdirectory. Helpers in StorageNameKt
 * turn these fields into concrete paths, so on-disk names come from filename rather than from the
 * constant's own name.
 */
package dk.pelvezo.androidbooking.storage.model

/**
 * isFolder defaults to false, so only GlideCentralLogoBitmaps and FinishedTrips are
 * subdirectories; every other entry is a file placed straight in its location's root. Two
 * non-folder entries with the same location and filename would resolve to the same file for a
 * given extension.
 */
enum class StorageName (val storageLocation: StorageLocation, val filename: String, val isFolder: Boolean = false)
{
	BitmapCacheGoogleMaps (filename = "DriveHistoryBitmapCache", storageLocation = StorageLocation.Files),

	// Central: Logo cache used by "Central"

	CentralLogoVersionMap            (filename = "LogoVersionMap",             storageLocation = StorageLocation.Cache),
	/**
	 * As a folder, this resolves to the Cache root plus "Glide", and getFileWithExtension rejects
	 * it.
	 */
	GlideCentralLogoBitmaps          (filename = "Glide",                      storageLocation = StorageLocation.Cache,                      isFolder = true),


	Analytics                        (filename = "AnalyticsData",              storageLocation = StorageLocation.Files),
	GpsState                         (filename = "GpsStateData",               storageLocation = StorageLocation.Files),
	Notification                     (filename = "Notification",               storageLocation = StorageLocation.Files),
	/**
	 * The on-disk name, not the constant, locates the data: changing "AppSettingsData1" points
	 * AppSettings at a different file, while renaming the constant moves nothing.
	 */
	AppSettings                      (filename = "AppSettingsData1",           storageLocation = StorageLocation.Files),
	LocalAppSettings                 (filename = "LocalAppSettingsData",       storageLocation = StorageLocation.Files),
	AppTransfer                      (filename = "AppTransfer",                storageLocation = StorageLocation.Files),
	BookingQueue                     (filename = "BookingQueue",               storageLocation = StorageLocation.Files),
	CentralCache                     (filename = "CentralCache",               storageLocation = StorageLocation.Cache),
	/**
	 * As a folder, its filePrefix is "_" rather than "FinishedTrips", which is also the leading
	 * part of LegacyUnusedFinishedTripKeys' "FinishedTripsKeys".
	 */
	FinishedTrips                    (filename = "FinishedTrips",              storageLocation = StorageLocation.Files,                      isFolder = true),
	/**
	 * filePrefix here is "LogDataVersion", which also begins LegacyUnusedAppLogVersionKeys'
	 * "LogDataVersionKeys" in the same Files root.
	 */
	AppLog                           (filename = "LogDataVersion",             storageLocation = StorageLocation.Files),
	SavedAddresses                   (filename = "SavedAddresses",             storageLocation = StorageLocation.Files),

	SecurityCache                    (filename = "SecurityCache",              storageLocation = StorageLocation.Cache),


	// Profile-related files

	User                             (filename = "UserData8",                  storageLocation = StorageLocation.Files),
	/**
	 * Several legacy entries share this stem: "ProfileData" (LegacyProfile0) begins
	 * "ProfileData1", "ProfileData2" and this "ProfileData3".
	 */
	Profile                          (filename = "ProfileData3",               storageLocation = StorageLocation.Files),
	ProfileToken                     (filename = "ProfileToken",               storageLocation = StorageLocation.Files),
	ProfileCivic                     (filename = "ProfileCivic",               storageLocation = StorageLocation.Cache),
	ProfileActiveBookings            (filename = "ProfileActiveBookings",      storageLocation = StorageLocation.Files),
	ProfileTrips                     (filename = "UserDataProfileServerTrips", storageLocation = StorageLocation.Cache),


	// "legacy"
	LegacyActiveTrips1               (filename = "ActiveTrips",                storageLocation = StorageLocation.Files),
	LegacyAppSettings                (filename = "AppSettingsData-FileNeverCreated", storageLocation = StorageLocation.Files),
	/**
	 * "AppSettingsData" is the leading part of AppSettings' "AppSettingsData1", so a match on this
	 * filePrefix also matches the start of the current settings file's name.
	 */
	LegacyAppSettings2               (filename = "AppSettingsData",            storageLocation = StorageLocation.Files),
	LegacyLogCache                   (filename = "LogData0",                   storageLocation = StorageLocation.Files),
	LegacyProfile0                   (filename = "ProfileData",                storageLocation = StorageLocation.Files),
	LegacyProfile1                   (filename = "ProfileData1",               storageLocation = StorageLocation.Files),
	LegacyProfile2                   (filename = "ProfileData2",               storageLocation = StorageLocation.Files),
	LegacyUser5                      (filename = "UserData0",                  storageLocation = StorageLocation.Files),
	LegacyUser6                      (filename = "UserData6",                  storageLocation = StorageLocation.Files),
	LegacyUser7PreNetaxept           (filename = "UserData7",                  storageLocation = StorageLocation.Files),
	LegacyV5BookingState             (filename = "StateData0",                 storageLocation = StorageLocation.Files),
	/**
	 * Not a folder, so its filePrefix is the filename "drive_" itself and its files sit directly
	 * in the Files root.
	 */
	LegacyDrives                     (filename = "drive_",                     storageLocation = StorageLocation.Files),
	LegacyCentralLogoBitmapCache     (filename = "LogoBitmapCache",            storageLocation = StorageLocation.Cache),
	LegacyCentralData0               (filename = "central",                    storageLocation = StorageLocation.Files),
	LegacyCentralDataCache           (filename = "CentralDataCache",           storageLocation = StorageLocation.Cache),
	LegacyMapLastGpsLocation         (filename = "Location",                   storageLocation = StorageLocation.Files),
	LegacySecurity                   (filename = "SecurityData",               storageLocation = StorageLocation.Files),
	TempMigration                    (filename = "TempMigration",              storageLocation = StorageLocation.Files),
	LegacyUnusedFinishedTripKeys     (filename = "FinishedTripsKeys",          storageLocation = StorageLocation.Files),
	LegacyUnusedAppLogVersionKeys    (filename = "LogDataVersionKeys",         storageLocation = StorageLocation.Files),
}
