/*
 * Converts the server's business-account DTOs into profile models. The response mapper maps each
 * organisation. Each organisation builds its groups inline and passes their agreements through the
 * agreement mapper. Any taxi card goes through the card mapper, and agreement addresses go through
 * AddressAppDtoMapper.
 */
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
 * Returns one organisation model per DTO, in the same order; an empty organisations list gives an
 * empty list.
 */
fun BusinessAccountsResponseDto.toModel() = organisations.map { it.toModel() }

/**
 * A null taxiCard stays null in the model, while taxiCardAccountNumbers is passed through as it
 * stands.
 */
fun BusinessOrganisationDto.toModel() = TaxifixBusinessOrganization(
    employeeId = employeeId,
    name = name,
    groups = groups.map {
        // Groups have no mapper of their own; the DTO's id and name become groupId and groupName
        // here.
        TaxifixBusinessGroup(
            groupId = it.id,
            groupName = it.name,
            agreements = it.agreements.map { agreement -> agreement.toModel() },
        )
    },
    taxiCardAccountNumbers = taxiCardAccountNumbers,
    taxiCard = taxiCard?.toModel()
)

/**
 * The agreement's name, its server and its central id are grouped into a single central
 * model.
 */
fun BusinessAgreementDto.toModel() = TaxifixBusinessAgreement(
    central = TaxifixBusinessCentral(
        name = name,
        serverIdentifier = server,
        centralIdentifier = central
    ),
    isWithCredit = withCredit,
    discount = discount,
    startTimestamp = startTime,
    endTimestamp = endTime,
    favouriteAddresses = favouriteAddresses.map { AddressAppDtoMapper.toModel(it) }
)

/**
 * Copies both numbers field for field with no checks.
 */
fun BusinessTaxiCardDto.toModel() = TaxiCard(
    accountNumber = accountNumber,
    userNumber = userNumber
)
