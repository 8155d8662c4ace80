package dk.pelvezo.androidbooking.server.profileBusiness

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessAccountsResponseDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessOrganisationDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessTaxiCardDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.TaxiCardCentralResponseDto

/**
 * Interface to Profile Business API.
 */
interface ProfileBusinessServer {

    // region Get data for logged in user -------------------------------------

    /**
     * Add email to account.
     */
    fun addEmail(email: String): AppResult<Unit>

    /**
     * Add new business account by association code.
     */
    fun associate(associationCode: String): AppResult<BusinessOrganisationDto>

    /**
     * Add new business account by OTC.
     */
    fun associateByOtc(otc: String): AppResult<BusinessOrganisationDto>

    /**
     * List all associate business accounts for this account.
     */
    fun groups(): AppResult<BusinessAccountsResponseDto>

    /**
     * List all business groups for a specific server and central.
     */
    fun groups(server: Int, central: Int): AppResult<BusinessAccountsResponseDto>

    /**
     * Add/link a Taxi card (and User-Id) to account. Where cardNumber -> accountNumber and userId -> userNumber.
     */
    fun addTaxiCard(employeeId: Long, accountNumber: String, userNumber: String): AppResult<BusinessTaxiCardDto>

    /**
     * Remove/unlink taxi-card and User-Id from account.
     */
    fun removeTaxiCard(employeeId: Long, taxiCard: TaxiCard): AppResult<Unit>

    /**
     * Get Taxi-Card centrals.
     */
    fun fetchTaxiCardCentrals(): AppResult<TaxiCardCentralResponseDto>

    // endregion Get data for logged in user

}
