/*
 * Turns customer-association DTOs into CivicCustomer models. The server sends one row per customer
 * and organisation, and the list mapper folds these rows into one customer per CivicCustomerId
 * that holds all of its organisations. Each row first maps on its own into a customer with a
 * single organisation, and its schedules map with start and finish converted to epoch.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.mapper

import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomerId
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicOrganisation
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicSchedule
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.customerAssociations.CivicCustomerAssociationDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.customerAssociations.CivicCustomerScheduleDto

/**
 * Example: rows (server 1, customer 7, org A), (1, 7, B) and (2, 7, C) give two customers, (1, 7)
 * with [A, B] and (2, 7) with [C]. The name and external id come from the first row seen for an
 * id. An empty list gives an empty set.
 */
fun List<CivicCustomerAssociationDto>.toModel(): Set<CivicCustomer> {
    // group API rows to one row per Customer Id, with all organisations
    val groupedCustomers = mutableMapOf<CivicCustomerId, CivicCustomer>()
    forEach { dto ->
        val civicCustomer = dto.toModel()

        // if already exist, combine with new added organisations
        val customer = groupedCustomers[civicCustomer.customerId].let { existingCustomer ->
            if (existingCustomer != null) {
                // Appends this row's organisation after the earlier ones. Two rows with the same
                // organisation name stay separate entries.
                existingCustomer.copy(
                    organisations = existingCustomer.organisations + civicCustomer.organisations
                )
            } else {
                civicCustomer
            }
        }

        groupedCustomers[customer.customerId] = customer
    }

    // Values are already unique per customer id. The set keeps the same customers.
    return groupedCustomers.values.toSet()
}

/**
 * Always produces exactly one organisation, so grouping relies on the list mapper above.
 */
fun CivicCustomerAssociationDto.toModel() = CivicCustomer(
    CivicCustomerId(
        serverIdentifier = serverIdentifier,
        customerId = customerId
    ),
    customerExternalId = this.customerExternalId,
    customerName = this.customerName,
    organisations = listOf(
        CivicOrganisation(
            organisationName = this.organisationName,
            schedules = this.schedules.map { schedule -> schedule.toModel() }
        )
    )
)

/**
 * Only start and finish are converted. Addresses and week repeat are copied unchanged.
 */
fun CivicCustomerScheduleDto.toModel() = CivicSchedule(
    schemaName = this.schemaName,
    start = this.start.toEpoch(),
    finish = this.finish.toEpoch(),
    departureAddress = this.departureAddress,
    destinationAddress = this.destinationAddress,
    weekRepeat = this.weekRepeat,
)
