package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfile
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.toAppResult
import dk.pelvezo.androidbooking.managers.profile.mapper.toModel
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCodeDiscount
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCodeWithDiscount
import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileDto
import dk.pelvezo.androidbooking.server.profile.apimodel.obos.ObosCentralDto
import dk.pelvezo.androidbooking.server.profile.apimodel.obos.ObosCentralsResponseDto
import dk.pelvezo.androidbooking.service.phone.PhoneService

import kotlin.Pair

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate

class DefaultProfileManager : ProfileManagerExtended {

    private val appLog: AppLog = globals.appLog
    private val phoneService: PhoneService = globals.phoneService

    private var euroBonusCentrals: List<Central>? = null
    private var obosCentrals: List<Central>? = null

    /**
     * A cached list is returned without a network call. When the user is not logged in, an empty
     * Success is returned but not cached, so a later call made after login still fetches.
     */
    override suspend fun getEuroBonusCentrals(): AppResult<List<Central>> =
        euroBonusCentrals
            ?.toAppResult()
            ?: if (!isLoggedIn) {
                "getEuroBonusCentrals but not logged in. Returning empty list".let {
                    appLog.warn(LogTag.Profile, it)
                    AppResult.Success(emptyList())
                }
            } else {
                withContext(Dispatchers.IO) {
                    val result = getProfileServer().fetchEuroBonusCentrals()
                    val centrals: AppResult<List<Central>> = when (result) {
                        is AppResult.Success -> AppResult.Success(
                            result.value
                                .centrals
                                .map { it.toModel() }
                        )
                        is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
                    }
                    centrals.also {
                        if (it is AppResult.Success) {
                            // Only a Success is cached. After an error the cache stays null, so
                            // the next call tries the server again.
                            euroBonusCentrals = it.value
                        }
                    }
                }
            }

    /**
     * On success the returned profile is saved and broadcast before it is handed back. On error
     * the stored profile is left untouched and the error type and cause are passed through.
     */
    override suspend fun addObosAccount(obosMemberId: String, dateOfBirth: LocalDate): AppResult<Profile> =
        when (val result = withContext(Dispatchers.IO) {
            getProfileServer()
                .addObosMemberId(obosMemberId, dateOfBirth)
        }) {
            is AppResult.Success -> AppResult.Success(saveProfileWithBroadcastUpdate(result.value.toModel()))
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }

    /**
     * Works the same way as adding an account: the stored profile changes only when the server
     * call succeeds.
     */
    override suspend fun removeObosAccount(): AppResult<Profile> =
        when (val result = withContext(Dispatchers.IO) {
            getProfileServer()
                .removeObosMemberId()
        }) {
            is AppResult.Success -> AppResult.Success(saveProfileWithBroadcastUpdate(result.value.toModel()))
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }

    override suspend fun getObosCentrals(): AppResult<List<Central>> =
        obosCentrals
            ?.toAppResult()
            ?: if (!isLoggedIn) {
                "getObosCentrals but not logged in. Returning empty list".let {
                    appLog.warn(LogTag.Profile, it)
                    AppResult.Success(emptyList())
                }
            } else {
                withContext(Dispatchers.IO) {
                    val fetched = getProfileServer().fetchObosCentrals()
                    // Fall back to a single default central when the list can't be fetched
                    val response: AppResult<ObosCentralsResponseDto> = when (fetched) {
                        is AppResult.Success -> fetched
                        is AppResult.Error -> AppResult.Success(
                            ObosCentralsResponseDto(
                                listOf(
                                    ObosCentralDto(
                                        name = "Demo Central",
                                        id = 1,
                                        serverId = 1,
                                        host = "central-gateway.example",
                                        port = 443,
                                    )
                                )
                            )
                        ).also {
                            // The fallback is wrapped as a Success, so it is cached below like a
                            // fetched list. Later calls return the default central without asking
                            // the server again.
                            appLog.info(
                                LogSubTagProfile.ProfileAndSettings,
                                "Failed fetching obos centrals, use defaults instead\nError: $fetched\nDefaults: $it"
                            )
                        }
                    }
                    val centrals: AppResult<List<Central>> = when (response) {
                        is AppResult.Success -> AppResult.Success(
                            response.value
                                .centrals
                                .map { it.toModel() }
                                .also {
                                    appLog.trace(
                                        LogSubTagProfile.ProfileAndSettings,
                                        "obosCentrals:\n$it"
                                    )
                                }
                        )
                        is AppResult.Error -> AppResult.Error(response.errorType, response.cause)
                    }
                    centrals.also {
                        if (it is AppResult.Success) {
                            obosCentrals = it.value
                        }
                    }
                }
            }

    override suspend fun checkCampaignCode(
        code: String,
        serverId: Int,
        centralId: Int,
    ): AppResult<CampaignCodeWithDiscount> =
        when (val result = withContext(Dispatchers.IO) {
            getProfileCampaignServer()
                .checkCampaignCodeState(code, serverId, centralId)
        }) {
            is AppResult.Success -> {
                val value = result.value
                // The amount discount is checked first, so if the server sends both a positive
                // amount and a positive permille, the amount wins. A null value counts as 0, so a
                // discount that is zero, negative or missing falls through to the error branch.
                if ((value.codeDiscountAmountInCents ?: 0) > 0) {
                    // The null assertion cannot fail here, because the check above only passes for
                    // a non-null value greater than 0.
                    CampaignCodeWithDiscount(
                        code = code,
                        campaignCodeDiscount =
                            CampaignCodeDiscount.CampaignCodeDiscountAmount(
                                amountInCents = value.codeDiscountAmountInCents!!,
                                currency = value.currency,
                            )
                    ).toAppResult()
                } else if ((value.codeDiscountPermille ?: 0) > 0) {
                    CampaignCodeWithDiscount(
                        code = code,
                        campaignCodeDiscount =
                            CampaignCodeDiscount.CampaignCodeDiscountPermille(
                                permille = value.codeDiscountPermille!!,
                                currency = value.currency,
                            )
                    ).toAppResult()
                } else {
                    // The server answered but gave no usable discount. This is logged as an error
                    // and reported to the user as an error, not as a success.
                    appLog.error(
                        LogSubTagProfile.Campaign,
                        "Invalid data from server: $value"
                    )
                    AppResult.createErrorUserMessage("Incorrect amount reported by server, this has been reported and will hopefully be fixed soon")
                }
            }
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }

    /**
     * Binds this manager's logger and phone service into the shared DTO mapper, so callers can map
     * with a plain toModel().
     */
    private fun ProfileDto.toModel(): Profile = toModel(appLog, phoneService)

    companion object {
        private fun String.splitName(): Pair<String, String> = ProfileManagerHelper.splitName(this)
    }
}
