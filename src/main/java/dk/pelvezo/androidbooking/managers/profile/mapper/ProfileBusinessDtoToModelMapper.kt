package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessAgreement
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessCentral
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessGroup
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.mapper.AddressAppDtoMapper
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessAccountsResponseDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessAgreementDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessOrganisationDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessTaxiCardDto

/**
 * Gives one organisation model per organisation in the response. An empty response list gives an
 * empty list.
 */
fun BusinessAccountsResponseDto.toModel() = organisations.map { it.toModel() }

fun BusinessOrganisationDto.toModel() = TaxifixBusinessOrganization(
    employeeId = employeeId,
    organisation = name,
    groups = groups.map {
        // Ride sharing is allowed for every group, whatever the response contains.
        TaxifixBusinessGroup(
            id = it.id,
            name = it.name,
            agreements = it.agreements.map { agreement -> agreement.toModel() },
            isAllowedRideSharing = true
        )
    },
    taxiCardAccountNumbers = taxiCardAccountNumbers,
    taxiCard = taxiCard?.toModel()
)

/**
 * The agreement's name, its server and its raw central object are grouped into a single central
 * model.
 */
fun BusinessAgreementDto.toModel() = TaxifixBusinessAgreement(
    central = TaxifixBusinessCentral(
        name = name,
        server = server,
        centralDto = central
    ),
    withCredit = withCredit,
    discount = discount,
    startTime = startTime,
    endTime = endTime,
    favouriteAddresses = favouriteAddresses.map { AddressAppDtoMapper.toModel(it) }
)

fun BusinessTaxiCardDto.toModel() = TaxiCard(
    accountNumber = accountNumber,
    userNumber = userNumber
)
