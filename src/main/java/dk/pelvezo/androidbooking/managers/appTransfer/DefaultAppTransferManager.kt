/*
 * Finds the deprecated apps that ask to move their data into this app, reads that data through a
 * content provider and imports it. The data map from queryAppDataWithProfile feeds the later
 * steps. isProfileAccountAcceptable compares the transferred profile with the current login, and
 * its result drives executeAppTransferOfProfile, which pushes the profile to the server.
 * executeAppTransfer imports local settings and trips. Content-provider calls run on the IO
 * dispatcher, and several failures are logged and rethrown as AppInternalErrorException with a
 * user-facing title and message.
 */
package dk.pelvezo.androidbooking.managers.appTransfer

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidContentProvider.ContentProviderResourceException
import dk.pelvezo.androidbooking.androidContentProvider.DefaultQueryAppTransferContentProvider
import dk.pelvezo.androidbooking.androidContentProvider.QueryAppTransferContentProvider
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation.Root
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag.AppTransfer
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.toDisplayName
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferOldAndNewAccountInfo.ProfileMatchOrMissing
import dk.pelvezo.androidbooking.managers.appTransfer.AppTransferOldAndNewAccountInfo.ProfileMismatch
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp.Bnr
import dk.pelvezo.androidbooking.managers.appTransfer.model.toPackageNameWithCurrentBuildType
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.storage.legacy.model.user.Legacy6ProfileData
import dk.pelvezo.androidbooking.storage.legacy.model.user.toProfileData

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

/**
 * The default content provider casts app to AppRootComponent, so a caller passing a
 * ServiceComponent that is not also an AppRootComponent must supply its own provider. The
 * profileManager field serves executeAppTransferOfProfile and executeAppTransfer, while
 * isProfileAccountAcceptable reads the manager from its ManagerComponent argument instead.
 */
internal class DefaultAppTransferManager(private val app: ServiceComponent,
                                         private val profileManager: ProfileManager,
                                         private val queryAppTransferContentProvider: QueryAppTransferContentProvider = DefaultQueryAppTransferContentProvider(app as AppRootComponent),
                                         private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
                                         private val appLog: AppLog = app.appLog,
) : AppTransferManager {


	/**
	 * Returns the deprecated apps whose content provider reports a pending transfer request, or an
	 * empty list for any flavour other than the two checked.
	 */
	override suspend fun isAppTransferRequestedFromDeprecatedAppList(): List<DeprecatedApp> {
		// Returns before any logging or provider query, so other flavours never touch a deprecated
		// app's provider.
		if (!appVersionInfo.isFlavorTaxifix && !appVersionInfo.isFlavorBnr) return emptyList()

		appLog.trace(Root, "isAppTransferRequestedFromDeprecatedAppList")

		// The provider queries run on the IO dispatcher rather than in the caller's context.
		return withContext(IO) {
			// mapNotNull drops apps that answered false and apps whose lookup failed, so one
			// failing app does not hide the others.
			getDeprecatedApps().mapNotNull {
				app -> isAppTransferRequestedByDeprecatedApp(app)
			}
		}
	}

	/**
	 * For example, the Bnr flavour checks only [Bnr], and any other flavour checks every
	 * DeprecatedApp value except Bnr.
	 */
	private fun getDeprecatedApps(): List<DeprecatedApp> {
		return if (appVersionInfo.isFlavorBnr) {
			listOf(Bnr)
		}
		else {
			DeprecatedApp.values().filter { it != Bnr }
		}
	}

	/**
	 * Maps the provider's boolean to the app itself: true gives app, false gives null.
	 */
	private fun isAppTransferRequestedByDeprecatedApp(app: DeprecatedApp): DeprecatedApp? {
		// The package name is derived from the current build type, so a build of one type queries
		// the matching build of the deprecated app.
		val appName = app.toPackageNameWithCurrentBuildType(appVersionInfo)
		return try {
			queryAppTransferContentProvider.queryIsAppTransferRequested(appName)
				.also { if (appVersionInfo.isInternalTest) {
					appLog.info(AppTransfer, "Deprecated $app: Requested appTransfer: $it")
				} }
				.takeIf { it }
				?.let { app }
		}
		catch (e: ContentProviderResourceException) {
			// A lookup failure is logged as a warning, not an error, and the method then returns
			// null, treating the app as not requesting a transfer.
			appLog.warn(AppTransfer, AppLogReportException("Error looking up transfer status via contentProvider - Note that " +
						     						   				   "deprecated app (Oslo/Troms\u00f8) must be manually started after reinstall before we can access its " +
						     						   				   "content provider, and must have same certificate (debug/release).", e)
							   )
			{
				// The builder block adds crash reporting, a developer toast and a sub-tag with the
				// app name to this warning.
				logCrashlytics()
				toast("Query deprecated app failed, try starting app: $app, or check if different debug/release certificate")
				withSubTag(app.name)
			}
			null
		}
	}

	/**
	 * A failure here is logged and swallowed, so the caller continues as if the cancellation was
	 * recorded.
	 */
	override suspend fun setAppTransferCancelled(app: ManagerComponent, deprecatedApp: DeprecatedApp) {
		val appName = deprecatedApp.toPackageNameWithCurrentBuildType(appVersionInfo)
		withContext(IO) {
			try {
				queryAppTransferContentProvider.updateAppTransferCancelled(appName)
			}
			catch (e: Exception) {
				appLog.error(AppTransfer, AppLogReportException("AppTransfer set cancelled failed from $deprecatedApp", e))
				{ withSubTag(deprecatedApp.name) }
			}
		}
	}

	/**
	 * Each key from the provider is converted with AppTransferDataName.valueOf. An unknown name
	 * throws, lands in the catch below and becomes the fatal user error.
	 */
	override suspend fun queryAppDataWithProfile(app: ManagerComponent, deprecatedApp: DeprecatedApp): AppData {
		val appName = deprecatedApp.toPackageNameWithCurrentBuildType(appVersionInfo)
		return withContext(IO) {
			try {
				queryAppTransferContentProvider
					.queryAppData(appName)
					.mapKeys { (appTransferName, _) -> AppTransferDataName.valueOf(appTransferName) }
			}
			catch (e: Exception) {
				appLog.error(AppTransfer, AppLogReportException("AppTransfer failed on query app data from $deprecatedApp", e))
				{ withSubTag(deprecatedApp.name) }
				/** App transfer failure. Show fatal error message to user */
				throw AppInternalErrorException("${deprecatedApp.toUserErrorMessage()}", "${resToString(R.string.app_transfer_error_title)}")
			}
		}
	}

	/**
	 * The decoded value is cast as nullable, so missing profile data gives null. decodeUserData
	 * below casts as non-null instead.
	 */
	private fun decodeProfileData(appDataMap: AppData, app: ManagerComponent): Legacy6ProfileData? {
		return app.appTransferMigrationManager
			.decodeData(app, AppTransferDataName.Profile, appDataMap) as Legacy6ProfileData?
	}

	private fun decodeUserData(appDataMap: AppData, app: ManagerComponent): UserData {
		return app.appTransferMigrationManager
			.decodeData(app, AppTransferDataName.User, appDataMap) as UserData
	}

	/** Compare PublicProfiles of current login vs. obtained profile from app transfer */
	override suspend fun isProfileAccountAcceptable(
		app: ManagerComponent, deprecatedApp: DeprecatedApp,
		appDataMap: AppData,
	): AppTransferOldAndNewAccountInfo {

		val profileManager = app.profileManager

		try {
			// When no profile data decodes, the let block is skipped and the method returns
			// ProfileMatchOrMissing.
			decodeProfileData(appDataMap, app)
				?.let { receivedLegacyProfile ->
					if (receivedLegacyProfile.profileToken != null) {
						if (profileManager.isLoggedIn) {
							// Mismatch is declared when the user is logged in and either email is
							// null or the two differ. For example, two null emails count as a
							// mismatch, while the same address on both sides is accepted.
							if (receivedLegacyProfile.profile?.email != profileManager.profile?.email
								|| profileManager.profile?.email == null || receivedLegacyProfile.profile?.email == null) {
								appLog.info(AppTransfer,
											"Received PublicProfile with email=${receivedLegacyProfile.profile?.email}, email mismatch with current login: ${profileManager.profile?.email}")

								// Null emails are replaced by "unavailable" so that the mismatch
								// result always carries two strings.
								return ProfileMismatch(
									taxifixEmail = profileManager.profile?.email ?: "unavailable",
									deprecatedAppEmail = receivedLegacyProfile.profile?.email ?: "unavailable")
							}
							else {
								// There is email match, accept transfer
							}
						}
						else {
							// Not logged in, accept the received profile based on profileToken
						}

						appLog.info(AppTransfer,
									"Received PublicProfile with email=${receivedLegacyProfile.profile?.email}, current login: ${profileManager.profile?.email}")
					}
					else {
						appLog.info(AppTransfer, "No PublicProfile-login in received appTransfer data")
						// No external login, OK
					}
				}
			// Also reached when there is no token or the user is not logged in; every non-mismatch
			// path ends here.
			return ProfileMatchOrMissing

		}
		catch (e: Exception) {
			// Any exception, including a failed cast during decoding, is reported and turned into
			// the fatal user-facing error.
			appLog.error(AppTransfer, AppLogReportException("AppTransfer failed to decode profile-data from $deprecatedApp", e))
			{
				withSubTag(deprecatedApp.name)
			}
			/** App transfer failure. Show fatal error message to user */
			throw AppInternalErrorException(
				deprecatedApp.toUserErrorMessage(),
				resToString(R.string.app_transfer_error_title))
		}
	}

	/** If old and new profiles are different, sign-out first now and continue to process import of certain data */
	override suspend fun executeAppTransferOfProfile(
		app: ManagerComponent,
		deprecatedApp: DeprecatedApp,
		profileAccountResult: AppTransferOldAndNewAccountInfo?,
		appDataMap: AppData
	): AppResult<Unit> {

		// The profile is decoded again from the map rather than reused from
		// isProfileAccountAcceptable.
		val profileData = decodeProfileData(appDataMap, app)
		val profileToken = profileData?.profileToken

		appLog.info(AppTransfer, "executeAppTransferOfProfile: hasToken=${profileToken != null}")

		// If we have mismatch between currentEmail vs received old profile email, sign out first.
		if (profileAccountResult is ProfileMismatch) {
			// The sign-out happens before the token check, so a mismatch signs out even when no
			// token was received.
			profileManager.signOutWhenReady()
		}

		// Without a token there is nothing to send to the server, so the transfer counts as
		// successful.
		if (profileToken == null) {
			// Exit with success
			return AppResult.Success(Unit)
		}
		else {

			// Try to transfer appData to API server
			profileToken!!
			val profile = profileData.toProfileData()
			// The user entry is cast as non-null, and exceptions from these decodes are not caught
			// here, so they reach the caller.
			val user = decodeUserData(appDataMap, app)
			// A server success is reduced to Unit, and an error keeps its errorType and cause.
			return profileManager.appTransferProfile(profileToken, profile, user)
				.let { appResult ->
					when (appResult) {
						is AppResult.Success -> {
							appLog.info(AppTransfer, "Finished appTransfer of profile account on server from $deprecatedApp")
							{ withSubTag(deprecatedApp.name) }
							AppResult.Success(Unit)
						}
						is AppResult.Error -> AppResult.Error(appResult.errorType, appResult.cause)
					}
				}
		}
	}

	/**
	 * Returns true when a user is logged in after the import, in which case the profile manager is
	 * also told to start its import. Otherwise it returns false.
	 */
	override suspend fun executeAppTransfer(app: ManagerComponent, deprecatedApp: DeprecatedApp, appDataMap: AppData):
		Boolean
	{
		// A local extension so that every log line in this transfer carries the deprecated app's
		// name as its sub-tag.
		fun AppLogBuilder.logDeprecatedAppSubTag() = withSubTag(deprecatedApp.name)

		val appTransferMigrationManager = app.appTransferMigrationManager
		val appName = deprecatedApp.toPackageNameWithCurrentBuildType(appVersionInfo)

		val queryAppTransferContentProvider = queryAppTransferContentProvider

		appLog.info(AppTransfer, "Starting transfer of data from $deprecatedApp") { logDeprecatedAppSubTag() }

		withContext(IO) {
			try {
				// Settings import switches to the Main dispatcher and passes every map entry to
				// importData, whatever its name.
				withContext(Main) {
					appLog.info(AppTransfer, "Received settings data from $deprecatedApp") { logDeprecatedAppSubTag() }
					appDataMap.forEach { (appTransferName, content) ->
						appTransferMigrationManager.importData(appTransferName, content)
					}
					appLog.info(AppTransfer, "Finished importing storage data from $deprecatedApp") { logDeprecatedAppSubTag() }
				}
			}
			catch (e: Exception) {
				appLog.error(AppTransfer, AppLogReportException("AppTransfer failed during import af storage names from $deprecatedApp", e))
				{ logDeprecatedAppSubTag() }
				/** App transfer failure. Show fatal error message to user */
				throw AppInternalErrorException(deprecatedApp.toUserErrorMessage(), resToString(R.string.app_transfer_error_title))
			}

			try {
				// Trips are queried and imported on the IO dispatcher, after the settings import
				// has finished.
				val tripsList = queryAppTransferContentProvider.queryTrips(appName)
				appLog.info(AppTransfer, "Received ${tripsList.size} trips from $deprecatedApp") { logDeprecatedAppSubTag() }
				appTransferMigrationManager.importReceipts(tripsList)
				appLog.info(AppTransfer, "Finished importing ${tripsList.size} trips from $deprecatedApp") { logDeprecatedAppSubTag() }
				withContext(Main) {
					// The toast also needs the Main dispatcher and is shown only in test builds.
					if (appVersionInfo.isTest) {
						app.toastManager.toast("Finished importing ${tripsList.size} trips from $deprecatedApp")
					}
				}
			}
			catch (e: Exception) {
				appLog.error(AppTransfer, AppLogReportException("AppTransfer failed during import of trips from $deprecatedApp", e))
				{ logDeprecatedAppSubTag() }
				/** App transfer failure. Show fatal error message to user */
				throw AppInternalErrorException(deprecatedApp.toUserErrorMessage(), resToString(R.string.app_transfer_error_title))
			}
		}

		// Reached only if both import blocks finished, since each failure throws out of
		// withContext.
		appLog.info(AppTransfer, "Finished 2 import tasks from $deprecatedApp") { logDeprecatedAppSubTag() }

		try {
			// This update runs outside the IO block, in the caller's context. A failure is only
			// logged, because the data is already imported.
			queryAppTransferContentProvider.updateAppTransferCompleted(appName)
		}
		catch (e: Exception) {
			appLog.error(AppTransfer, AppLogReportException("AppTransfer success, but failed to register in old app that we have transferred data", e))
			{ logDeprecatedAppSubTag() }
			/** This failure does not affect appTransfer results, ignore */
		}

		// Without a login the method returns false and skips appTransferFinishStartImport.
		if (profileManager.isLoggedIn == false) {
			return false
		}
		else {
			profileManager.appTransferFinishStartImport()
			return true
		}
	}

	companion object {
		/**
		 * Builds the user error text by passing the app's display name into the
		 * app_transfer_error_message resource.
		 */
		internal fun DeprecatedApp.toUserErrorMessage() = resToString(R.string.app_transfer_error_message, toDisplayName())
	}
}
